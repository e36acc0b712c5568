/*
 * Creates explosions on command, either at the block the caller looks at or on a named online
 * player with the other permission. The default power is 5, and an integer argument can set
 * another power for either target.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Commandexplode extends OkapiCommand {

	public Commandexplode()
	{
		super("explode");
	}
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		
		if (args.length == 0)
		{
			// The target block is the one found along the caller's line of sight within 50 blocks.
			Location loc = player.getTargetBlock(null, 50).getLocation();
			World world = loc.getWorld();
			world.createExplosion(loc, 5.0f);
		}
		else if (args.length == 1)
		{
			Player p = server.getPlayer(args[0]);
			if (p != null && plugin.permission(player, "okapicommands.explode.other"))
			{
				Location loc = p.getLocation();
				World world = p.getWorld();
				world.createExplosion(loc, 5.0f);
				p.sendMessage(ChatColor.YELLOW + "You have been exploded by " + player.getName());
				player.sendMessage(ChatColor.YELLOW + "You have exploded " + p.getName());
			} else
			{
				// When the single argument is not a usable player, it is read as the power of an
				// explosion at the targeted block, so "10" gives power 10.
				int power;
					try {
						power = Integer.parseInt(args[0]);
					Location loc = player.getTargetBlock(null, 50).getLocation();
					World world = loc.getWorld();
					// The int power is widened to the float that createExplosion takes.
					world.createExplosion(loc, power);
					} catch (NumberFormatException e) {
						player.sendMessage(ChatColor.RED + "Enter a valid integer!");
					}
			}
			
		}
		else if (args.length == 2)
		{
			Player p = server.getPlayer(args[0]);
			// Two arguments are a player and a power, and the explosion is made at that player's
			// location with the given power.
			if (p != null && plugin.permission(player, "okapicommands.explode.other"))
			{
				Location loc = p.getLocation();
				World world = p.getWorld();
				// A second argument that does not parse stops the command after the message.
				int power = 0;
				try {
					power = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
						player.sendMessage(ChatColor.RED + "Enter a valid integer!");
						return;
				}
				world.createExplosion(loc, power);
				p.sendMessage(ChatColor.YELLOW + "You have been exploded by " + player.getName());
				player.sendMessage(ChatColor.YELLOW + "You have exploded " + p.getName());
			}
		}
	}

}
