/*
 * Kicks another online player named by the first argument, optionally with a reason built from the
 * remaining words. The sender cannot kick themselves, and with no arguments nothing happens. Both
 * branches resolve the name through the server, compare it by reference against the sender, then
 * kick and broadcast.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandkick extends OkapiCommand
{

	public Commandkick()
	{
		super("kick");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 1)
		{
			Player p = player.getServer().getPlayer(args[0]);
			if(p != null)
			{
				if(p != player)
				{
					// With only a name, the kick message is empty.
					p.kickPlayer("");
					p.getServer().broadcastMessage(ChatColor.YELLOW + p.getName() + " got kicked!");
				}
				else
				{
					player.sendMessage(ChatColor.RED + "Why would you kick yourself ?");
				}
			} else
			{
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		} else if(args.length >= 2)
		{
			Player p = player.getServer().getPlayer(args[0]);
			if(p != null)
			{
				if(p != player)
				{
					String msg = "Reason: ";
					// Words after the name are joined, each with a trailing space, so "/kick Bob
					// being rude" gives "Reason: being rude ".
					for(int i = 1; i < args.length; i++)
					{
						msg += args[i] + " ";
					}
					p.kickPlayer(msg);
					p.getServer().broadcastMessage(ChatColor.YELLOW + p.getName() + " got kicked! " + msg);
				}
				else
				{
					player.sendMessage(ChatColor.RED + "Why would you kick yourself ?");
				}
			} else
			{
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
