/*
 * Deletes homes stored in player settings. It can clear the caller's single home, another player's
 * single home, or a named home held by a home manager of several locations. What a single argument
 * means depends on whether it names an online player.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commanddelhome extends OkapiCommand {

	public Commanddelhome() {
		super("delhome");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 0) {
			PlayerSettings settings = plugin.getPlayerSettings(player);
			// With no arguments the caller's single home is cleared by setting it to null.
			settings.setHome(null);
		} else if (args.length == 1) {
			Player p = server.getPlayer(args[0]);
			if (p != null) {
				// If the one argument names an online player and the caller has the other
				// permission, that player's single home is cleared and the method stops. Otherwise
				// the argument is taken as the name of one of the caller's homes.
				if (plugin.permission(player, "okapicommands.delhome.other")) {
					PlayerSettings settings = plugin.getPlayerSettings(p);
					settings.setHome(null);
					return;
				}
			}
			if (plugin.permission(player, "okapicommands.delhome.multiple")) {
				PlayerSettings settings = plugin.getPlayerSettings(player);
				if (settings.getHomeManager().exists(args[0])) {
					settings.getHomeManager().RemoveLocation(args[0]);
					player.sendMessage("You have deleted a home named: "
							+ args[0]);
				} else {
					player.sendMessage(ChatColor.RED + "That home does not exist!");
				}
			}
		} else if (args.length == 2) {
			// Two arguments are a player name and the name of one of that player's homes.
			Player p = server.getPlayer(args[0]);
			if (p != null && plugin.permission(player, "okapicommands.delhome.other")) {

				PlayerSettings settings = plugin.getPlayerSettings(p);
				if (settings.getHomeManager().exists(args[1])) {
					settings.getHomeManager().RemoveLocation(args[1]);
					player.sendMessage("You have deleted a home named: "
							+ args[1]);
				} else {
					player.sendMessage(ChatColor.RED + "That home does not exist!");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
