/*
 * Kicks every online player except the sender and anyone holding the okapicommands.unkickable
 * permission, names the sender in the kick message, then confirms to the sender.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandkickall extends OkapiCommand
{

	public Commandkickall()
	{
		super("kickall");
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
					if(!plugin.permission(p, "okapicommands.unkickable", false))
					{
						p.kickPlayer("Everyone has been kicked from the server by " + player.getName() + "!");
					}
				}
			}
			// The confirmation is sent however many players were actually kicked, including none.
			player.sendMessage(ChatColor.YELLOW + "You have kicked everyone from the server!");
		} else if(args.length >= 0)
		{
			// All arguments form the reason, each followed by a space, so "/kickall restart soon"
			// gives "Reason: restart soon ".
			String msg = "";
			for(String word : args)
			{
				msg += word + " ";
			}
			for(Player p : server.getOnlinePlayers())
			{
				if(p != player)
				{
					if(!plugin.permission(p, "okapicommands.unkickable", false))
					{
						p.kickPlayer("Everyone has been kicked from the server by " + player.getName() + "! Reason: " + msg);
					}
				}
			}
			player.sendMessage(ChatColor.YELLOW + "You have kicked everyone from the server!");
		}
	}

}
