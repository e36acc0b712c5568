/*
 * Releases a jailed online player by clearing the jailed flag in their PlayerSettings and moving
 * them to spawn, then tells both players.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandunjail extends OkapiCommand {

	public Commandunjail() {
		super("unjail");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 1) {
			Player p = player.getServer().getPlayer(args[0]);
			if (p != null) {
				if (p != player) {
					PlayerSettings settings = plugin.getPlayerSettings(p);
					if (settings.isJailed()) {
						settings.setJailed(false);
						// The spawn used is the one in the sender's world, not in the jailed
						// player's world.
						p.teleport(player.getWorld().getSpawnLocation());
						p.sendMessage(ChatColor.RED + "You have been unjailed by " + player.getName() + "!");
						// The name echoed back is the argument as typed, not the player's stored
						// name.
						player.sendMessage(ChatColor.YELLOW + "You have unjailed " + args[0] + "!");
					} else {
						player.sendMessage(ChatColor.RED + "This player is not in jail!");
					}
				} else {
					player.sendMessage(ChatColor.RED + "Why would you try to unjail yourself ? -.-");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}
}
