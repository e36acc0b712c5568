/*
 * Sends a private message from the sender to another online player, echoes it to the sender, and
 * copies it to every spy in the plugin's spy collection. Afterwards the recipient's settings
 * record the sender as their last messager.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandmsg extends OkapiCommand
{

	public Commandmsg()
	{
		super("msg");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length >= 2)
		{
			Player p = player.getServer().getPlayer(args[0]);
			if(p != null)
			{
				if(p != player)
				{
					// The recipient's ignore list decides delivery: if it contains the sender,
					// nothing is sent and the sender is told.
					if(!plugin.getPlayerSettings(p).getIgnoreList().contains(player))
					{
						String msg = "";
						
						// Words after the name are joined with trailing spaces, so "/msg Bob hi
						// there" sends "hi there ".
						for(int i = 1; i < args.length; i++)
						{
							msg += args[i] + " ";
						}
						p.sendMessage(ChatColor.YELLOW + "[" + player.getName() + " > You] " + ChatColor.WHITE + msg);
						player.sendMessage(ChatColor.YELLOW + "[You > " + p.getName() + "] " + ChatColor.WHITE + msg);
						
						for(Player spy : plugin.getSpiesManager())
						{
							// The sender and the recipient already saw the message, so spies who
							// are one of them are skipped.
							if(spy == player || spy == p)
							{
								continue;
							}
							else
							{
								spy.sendMessage(ChatColor.AQUA + "[" + player.getName() + " > " + p.getName()+ "] " + ChatColor.WHITE + msg);
							}
						}
						
						plugin.getPlayerSettings(p).setLastMessager(player);
						
						return;
					}
					else
					{
						player.sendMessage(ChatColor.RED + p.getName() + " is ignoring you!");
						return;
					}
				} else
				{
					player.sendMessage(ChatColor.RED + "You can't message yourself!");
				}
			} else
			{
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
