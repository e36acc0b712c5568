/*
 * Broadcasts the arguments to the whole server as one light-purple line prefixed with [Server],
 * each word followed by a space. With no arguments nothing is sent.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandsay extends OkapiCommand
{

	public Commandsay() 
	{
		super("say");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) 
	{
		if(args.length >= 1)
		{
			String msg = ChatColor.LIGHT_PURPLE + "[Server] ";
			for(int i = 0; i < args.length; i++)
				msg += args[i] + " ";
			server.broadcastMessage(msg);
		}
	}

}
