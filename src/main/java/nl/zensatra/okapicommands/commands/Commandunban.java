/*
 * Lifts a name ban by removing the player's lower-cased name from the plugin's ban filter, after
 * looking the name up as an offline player.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandunban extends OkapiCommand {

	public Commandunban() {
		super("unban");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 1) {
			// Banned players are never online, so the name is looked up as an offline player.
			OfflinePlayer p = server.getOfflinePlayer(args[0]);
			if (p != null) {
				if (p != player) {
					// The filter is keyed by lower-case names, so contains and remove both
					// lower-case the name; "Steve" and "steve" reach the same entry.
					if (plugin.getBanFilter().contains(p.getName().toLowerCase())) {
						plugin.getBanFilter().remove(p.getName().toLowerCase());
						player.sendMessage(ChatColor.YELLOW + "You have unbanned " + p.getName() + "!");
					} else {
						player.sendMessage(ChatColor.RED + "That player is not banned!");
					}
				} else {
					player.sendMessage(ChatColor.RED + "You can't unban yourself!");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}
}
