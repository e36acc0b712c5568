/*
 * Joins all arguments into one line after a colored broadcast tag and sends it to every player on
 * the server.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandbroadcast extends OkapiCommand {

	public Commandbroadcast() {
		super("broadcast");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length >= 1) {
			String msg = ChatColor.DARK_RED + "[Broadcast] " + ChatColor.WHITE;
			for (int i = 0; i < args.length; i++) {
				// Each word is followed by a space, so the message ends with a trailing space.
				msg += args[i] + " ";
			}
			
			server.broadcastMessage(msg);
		}
	}
}
