/*
 * Adds a lower-cased player name to the plugin's ban filter, kicking that player first if they are
 * online. A name that is not online is resolved through the server's offline player lookup and
 * passed to Ban, which reports duplicates.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandban extends OkapiCommand {

	public Commandban() {
		super("ban");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 1) {
			Player p = server.getPlayer(args[0]);
			if (p != null) {
				// Banning oneself, or a name already in the filter, does nothing and sends no
				// message.
				if (p != player && !plugin.getBanFilter().contains(p.getName().toLowerCase())) {
					plugin.getBanFilter().add(p.getName().toLowerCase());
					p.kickPlayer("You have been banned from the server, Bitch!");
					player.sendMessage("You have banned " + p.getName()
							+ " from the server!");
				}
			} else {
				OfflinePlayer op = server.getOfflinePlayer(args[0]);
				Ban(player, plugin, op.getName());
			}
		}
	}
	
	public void Ban(Player player, OkapiCommands plugin, String name)
	{
		// Lower-casing keeps the filter case-insensitive, so "Steve" and "steve" count as one
		// entry.
		name = name.toLowerCase();
		if (!plugin.getBanFilter().contains(name))
		{
			plugin.getBanFilter().add(name);
			player.sendMessage("You have banned "
					+ name + " from the server!");
		}
		else
		{
			player.sendMessage(ChatColor.RED + "That player is already banned!");
		}
	}
}
