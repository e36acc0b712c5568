/*
 * Empties the caller's inventory or, with the other-player permission, the inventory of a named
 * online player, and tells both sides.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandclearinventory extends OkapiCommand {

	public Commandclearinventory() {
		super("clearinventory");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 0) {
			player.getInventory().clear();
			player.sendMessage(ChatColor.YELLOW
					+ "Your inventory has been cleared!");
		} else if (args.length == 1) {
			// Clearing another player's inventory needs the other permission, and an unknown name
			// gets an error message.
			if (plugin.permission(player, "okapicommands.clearinventory.other")) {
				Player p = server.getPlayer(args[0]);
				if (p != null) {
					p.getInventory().clear();
					player.sendMessage(ChatColor.YELLOW
							+ "You cleared the inventory of " + p.getName());
					p.sendMessage(player.getName()
							+ " cleared your inventory");
				} else {
					player.sendMessage(ChatColor.RED + "That player does not exist!");
				}
			}
		}
	}

}
