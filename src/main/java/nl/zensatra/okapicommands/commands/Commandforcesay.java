/*
 * Makes a named online player other than the caller send a chat message built from the remaining
 * arguments.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandforcesay extends OkapiCommand {

	public Commandforcesay() {
		super("forcesay");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length > 1) {
			Player p = server.getPlayer(args[0]);
			if (p != null) {
				if (p != player) {
					// A first word starting with a slash is refused, so this path cannot make the
					// player run a command.
					if (args[1].startsWith("/")) {
						player.sendMessage(ChatColor.RED + "You can't force a command with this command!");
						return;
					}
					String msg = "";
					// Words from index 1 on are joined with spaces, which leaves a trailing space.
					for (int i = 1; i < args.length; i++) {
						msg += args[i] + " ";
					}
					p.chat(msg);
				} else {
					player.sendMessage(ChatColor.RED + "You could just type something in chat instead of using this -.-");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
