/*
 * Clears the muted flag in a named online player's PlayerSettings; the sender cannot target
 * themself.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandunmute extends OkapiCommand {

	public Commandunmute() {
		super("unmute");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 1) {
			Player p = player.getServer().getPlayer(args[0]);
			if (p != null) {
				if (p != player) {
					PlayerSettings settings = plugin.getPlayerSettings(p);
					// Only the not-muted and error cases send a message; a successful unmute is
					// silent.
					if (settings.isMuted()) {
						settings.setMuted(false);
					} else {
						player.sendMessage(ChatColor.RED + "This player is not muted!");
					}
				} else {
					player.sendMessage(ChatColor.RED + "You really thought you could unmute yourself ?");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}
}
