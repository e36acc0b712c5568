/*
 * Removes creatures from the sender's whole world, or from a box around the sender whose half-size
 * on each axis is the given radius, and tells the sender how many were removed. Both paths feed
 * their entity list into one shared removal loop.
 */
package nl.zensatra.okapicommands.commands;

import java.util.List;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;

public class Commandremovemobs extends OkapiCommand
{

	public Commandremovemobs()
	{
		super("removemobs");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 0)
		{
			RemoveMobs(player, player.getWorld().getEntities());
		}
		else if(args.length == 1)
		{
			int radius = 0;
			try
			{
				radius = Integer.parseInt(args[0]);
			} catch(NumberFormatException e)
			{
				player.sendMessage(ChatColor.RED + "Invalid integer!");
				return;
			}
			RemoveMobs(player, player.getNearbyEntities(radius, radius, radius));
		}
	}
	
	private void RemoveMobs(Player player, List<Entity> entities)
	{
		int amount = 0;
		for(Entity entity : entities)
		{
			// Tamed wolves are kept
			if(!(entity instanceof Wolf && ((Wolf) entity).isTamed()))
			{
				// Only Creature instances are removed, so players, dropped items and other
				// non-creature entities stay.
				if(entity instanceof Creature)
				{
					entity.remove();
					amount++;
				}
			}
		}
		// The count covers only the creatures actually removed.
		player.sendMessage(ChatColor.YELLOW + "You have removed " + amount + " entities.");
	}
}
