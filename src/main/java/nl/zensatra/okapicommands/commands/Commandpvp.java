/*
 * Turns player-versus-player combat on or off for a world: with one argument the sender's current
 * world, with two the world named first. Only "on" and "off" are accepted, in any case, and
 * anything else is refused before the world is changed.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Commandpvp extends OkapiCommand
{

	public Commandpvp()
	{
		super("pvp");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("on"))
			{
				player.getWorld().setPVP(true);
				player.sendMessage("You turned pvp on in " + player.getWorld().getName());
			}
			else if(args[0].equalsIgnoreCase("off"))
			{
				player.getWorld().setPVP(false);
				player.sendMessage("You turned pvp off in " + player.getWorld().getName());
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You can only turn it on or off!");
				return;
			}
			// The one-argument form sends this second confirmation after the per-world one.
			player.sendMessage(ChatColor.YELLOW + "You turned " + args[0] + " pvp!");
		} else if(args.length == 2)
		{
			// An unknown world name stops the command before the state word is read, so "/pvp
			// nowhere on" only reports the missing world.
			World world = server.getWorld(args[0]);
			if(world == null)
			{
				player.sendMessage(ChatColor.RED + "That world does not exist!");
				return;
			}
			if(args[1].equalsIgnoreCase("on"))
			{
				world.setPVP(true);
				player.sendMessage("You turned pvp on in " + world.getName());
			}
			else if(args[1].equalsIgnoreCase("off"))
			{
				world.setPVP(false);
				player.sendMessage("You turned pvp off in " + world.getName());
			}
			else
			{
				player.sendMessage(ChatColor.RED + "You can only turn it on or off!");
				return;
			}
		}
	}

}
