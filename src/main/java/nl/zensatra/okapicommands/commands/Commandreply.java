/*
 * Sends a private reply to whoever last messaged the player, found through the sender's settings.
 * It is refused when that person ignores the sender, and on delivery the recipient's last messager
 * becomes the sender.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandreply extends OkapiCommand
{

	public Commandreply() 
	{
		super("reply");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		// Every argument is a word of the message. With none, nothing happens.
		if(args.length >= 1)
		{
			Player lastMessager = plugin.getPlayerSettings(player).getLastMessager();
			if(lastMessager != null)
			{
				if(plugin.getPlayerSettings(lastMessager).getIgnoreList().contains(player))
				{
					player.sendMessage(ChatColor.RED + lastMessager.getName() + " is ignoring you!");
					return;
				}
				// Each word gets a trailing space, so "hi there" is sent as "hi there ".
				String msg = "";
				for(int i = 0; i < args.length; i++)
					msg += args[i] + " ";
				lastMessager.sendMessage(ChatColor.YELLOW + "[" + player.getName() + " > You] " + ChatColor.WHITE +  msg);
				player.sendMessage(ChatColor.YELLOW + "[You > " + lastMessager.getName() + "] " + ChatColor.WHITE + msg);
				// Pointing the recipient's reply target at the sender lets both keep answering
				// with reply alone.
				plugin.getPlayerSettings(lastMessager).setLastMessager(player);
			}
			else
			{
				player.sendMessage(ChatColor.RED + "Nobody messaged you yet! Forever alone!");
			}
		}
	}
}
