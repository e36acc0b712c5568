/*
 * Kills every online player except the sender by setting their health to zero, then broadcasts who
 * did it. When arguments are given, they are joined into a reason that is broadcast as a second
 * line.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandkillall extends OkapiCommand
{

	public Commandkillall()
	{
		super("killall");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 0)
		{
			for(Player p : server.getOnlinePlayers())
			{
				if(p != player)
				{
					p.setHealth(0);
				}
			}
			server.broadcastMessage(ChatColor.YELLOW + "Everyone on the server has been killed by " + player.getName() + "!");
		} else if(args.length >= 1)
		{
			for(Player p : server.getOnlinePlayers())
			{
				if(p != player)
				{
					p.setHealth(0);
				}
			}
			// Each word is followed by a space, so "/killall lag" broadcasts "Reason: lag ".
			String msg = "";
			for(String word : args)
			{
				msg += word + " ";
			}
			server.broadcastMessage(ChatColor.YELLOW + "Everyone on the server has been killed by " + player.getName() + "!");
			server.broadcastMessage(ChatColor.YELLOW + "Reason: " + msg);
		}
	}

}
