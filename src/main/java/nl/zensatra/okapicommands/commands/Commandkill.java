/*
 * Kills a player by setting their health to zero. With no arguments it kills the sender; with one
 * argument it kills the named player, which first needs the OkapiCommands.kill.other permission.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandkill extends OkapiCommand
{

	public Commandkill()
	{
		super("kill");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 0)
		{
			player.setHealth(0);
		} else if(args.length == 1)
		{
			// Two or more arguments reach neither branch and have no effect.
			if(plugin.permission(player, "OkapiCommands.kill.other"))
			{
				Player p = server.getPlayer(args[0]);
				if(p != null)
				{
					p.setHealth(0);
				} else
				{
					player.sendMessage(ChatColor.RED + "That player does not exist!");
				}
			}
		}
	}

}
