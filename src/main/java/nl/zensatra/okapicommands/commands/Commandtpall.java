/*
 * Teleports every other online player to the caller, or with one name to that target player. Each
 * moved player's location is saved as their back location first, and then the move is announced to
 * the whole server.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandtpall extends OkapiCommand
{

	public Commandtpall() {
		super("tpall");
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
					plugin.getPlayerSettings(p).setBack(p.getLocation());
					p.teleport(player);
				}
			}
			server.broadcastMessage(ChatColor.DARK_PURPLE + "Everyone on the server has been teleported to "+ player.getName() + "!");
		}
		else if(args.length == 1)
		{
			Player target = server.getPlayer(args[0]);
			// An unknown name does nothing and sends no message.
			if(target != null)
			{
				for(Player p : server.getOnlinePlayers())
				{
					if(p != player)
					{
						plugin.getPlayerSettings(p).setBack(p.getLocation());
						p.teleport(target);
					}
				}
				server.broadcastMessage(ChatColor.DARK_PURPLE + "Everyone on the server has been teleported to "+ target.getName() + " by " + player.getName() + "!");
			}
		}
	}

}
