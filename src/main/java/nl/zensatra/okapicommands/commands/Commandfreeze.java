/*
 * Sets the frozen flag in a named online player's settings, refusing the caller themselves and any
 * player who is already frozen.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandfreeze extends OkapiCommand {

	public Commandfreeze() {
		super("freeze");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 1) {
			// The target is looked up through the caller's server rather than the server
			// parameter.
			Player p = player.getServer().getPlayer(args[0]);
			if (p != null) {
				if (p != player) {
					PlayerSettings settings = plugin.getPlayerSettings(p);
					if (!settings.isFrozen()) {
						// Only the flag is set here, and on success no message goes to either
						// player.
						plugin.getPlayerSettings(p).setFrozen(true);
					} else {
						player.sendMessage(ChatColor.RED + "Player is already frozen!");
					}
				} else {
					player.sendMessage(ChatColor.RED + "Why not freeze Cake instead ?");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
