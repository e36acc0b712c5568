/*
 * Marks another online player as muted in their player settings; the sender, unknown names and
 * players who are already muted are refused with a message.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandmute extends OkapiCommand
{

	public Commandmute()
	{
		super("mute");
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
					PlayerSettings settings = plugin.getPlayerSettings(p);
					if(!settings.isMuted())
					{
						// On success, this command sends no confirmation to the sender or the
						// target.
						settings.setMuted(true);
					} else
					{
						player.sendMessage(ChatColor.RED + "This player is already muted!");
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED + "Why mute yourself ?");
				}
			} else
			{
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
