/*
 * Starts logging another online player for the sender by putting the target as a key, with the
 * sender as its value, into the plugin's log manager. Targets with okapicommands.unloggable, the
 * sender themselves and unknown names are refused with a message.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandlog extends OkapiCommand
{

	public Commandlog()
	{
		super("log");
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
					// A target already present as a key is rejected, so through this command each
					// target maps to at most one logger at a time.
					if(!plugin.getLogManager().containsKey(p))
					{
						if(!plugin.permission(p, "okapicommands.unloggable", false))
						{
							plugin.getLogManager().put(p, player);
							player.sendMessage(ChatColor.YELLOW + "You are now logging " + p.getName() + "!");
						}
						else
						{
							player.sendMessage(ChatColor.RED + "You can't log this player!");
						}
					}
					else
					{
						player.sendMessage(ChatColor.RED + "You are already logging " + p.getName());
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED + "I think you don't need a log to see what you are doing!");
				}
			} else
			{
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
