/*
 * Makes a named online player other than the caller run a plugin command. The second argument is
 * the command name, lower-cased, and the rest are passed on as its arguments.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandforcecmd extends OkapiCommand {

	public Commandforcecmd() {
		super("forcecmd");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length > 1) {
			Player p = server.getPlayer(args[0]);
			if (p != null) {
				if (p != player) {
					// Arguments after the player name and the command name
					String[] arg = new String[args.length - 2];
					for (int i =0; i < arg.length; i++)
					{
						arg[i] = args[i + 2];
					}
					// For the arguments "target home base", the player target runs home with the
					// single argument "base".
					plugin.Command(p, args[1].toLowerCase(), arg);
				} else {
					player.sendMessage(ChatColor.RED + "You could just type something in chat instead of using this -.-");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
