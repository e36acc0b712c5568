/*
 * Counts the living entities in a box around the sender and reports the number. The box's
 * half-size on each axis is the radius given as the only argument.
 */
package nl.zensatra.okapicommands.commands;

import java.util.List;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Commandmobcount extends OkapiCommand
{

	public Commandmobcount()
	{
		super("mobcount");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 0)
		{
			return;
		} else if(args.length == 1)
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
			// A radius of 10 reaches 10 blocks in each direction along every axis, so the box is
			// 20 wide in total.
			List<Entity> entities = player.getNearbyEntities(radius, radius, radius);
			int count = 0;
			for(int i = 0; i < entities.size(); i++)
			{
				// Any LivingEntity counts, which includes other players.
				if(entities.get(i) instanceof LivingEntity)
				{
					++count;
				}
			}
			player.sendMessage(count + " entities are around you!");
		}
	}

}
