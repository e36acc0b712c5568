/*
 * Strikes lightning at the block the player is looking at, up to 50 blocks away, or, given a
 * player name, at that player's location. An unknown name only gets an error.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandsmite extends OkapiCommand
{

	public Commandsmite() {
		super("smite");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 0)
		{
			player.getWorld().strikeLightning(player.getTargetBlock(null, 50).getLocation());
		}
		else if(args.length == 1)
		{
			Player p = player.getServer().getPlayer(args[0]);
			if(p != null)
			{
				p.getWorld().strikeLightning(p.getLocation());
			}
			else
			{
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
