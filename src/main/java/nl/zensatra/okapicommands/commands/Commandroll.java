/*
 * Rolls a random whole number and announces it to the roller and to each player among the entities
 * within 20 blocks on every axis. No arguments roll 1 to 100, one argument rolls 1 to that
 * maximum, and two roll from the minimum to the maximum inclusive. Bad or out-of-range numbers
 * only send an error, and other argument counts do nothing.
 */
package nl.zensatra.okapicommands.commands;

import java.util.Random;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Commandroll extends OkapiCommand
{

	public Commandroll() 
	{
		super("roll");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 0)
		{
			Random rand = new Random();
			// nextInt(100) yields 0 to 99, so 1 to 100 after adding one.
			int random = rand.nextInt(100) + 1;
			for(Entity entity : player.getNearbyEntities(20, 20, 20))
			{
				if (entity instanceof Player)
				{
					((Player)entity).sendMessage(ChatColor.YELLOW + player.getName() + " rolled " + random + ". He rolled between 1 and 100.");
				}
			}
			player.sendMessage(ChatColor.YELLOW + "You rolled " + random + "!");
			return;
		}
		else if(args.length == 1)
		{
			int max = 0;
			try{
				max = Integer.parseInt(args[0]);
				
				// Zero and below are refused before reaching nextInt, which throws for a bound
				// that is not positive.
				if(max <= 0)
				{
					player.sendMessage(ChatColor.RED + "You can't roll below zero!");
					return;
				}
			}catch (NumberFormatException ex){
				player.sendMessage(ChatColor.RED + "You entered a invalid integer!");
				return;
			}
			Random rand = new Random();
			// The result runs from 1 to max, e.g. max 6 gives 1 to 6.
			int random = rand.nextInt(max) + 1;
			for(Entity entity : player.getNearbyEntities(20, 20, 20))
			{
				if (entity instanceof Player)
				{
					((Player)entity).sendMessage(ChatColor.YELLOW + player.getName() + " rolled " + random + ". He rolled between 1 and " + max + ".");
				}
			}
			player.sendMessage(ChatColor.YELLOW + "You rolled " + random + "!");
			return;
		}
		else if(args.length == 2)
		{
			int min = 0;
			int max = 0;
			try{
				min = Integer.parseInt(args[0]);
				max = Integer.parseInt(args[1]);
				// The minimum must be strictly below the maximum, so "3 3" is refused as well as
				// "5 3".
				if(min >= max)
				{
					player.sendMessage(ChatColor.RED + "Your minimal can't be higher then your maximal!");
					return;
				}
				// Only reached once min is below max, so this catches a negative minimum such as
				// "-2 5".
				if(min < 0 || max < 0)
				{
					player.sendMessage(ChatColor.RED + "You can't roll below zero!");
					return;
				}
			}catch (NumberFormatException e){
				player.sendMessage(ChatColor.RED + "You entered a invalid integer!");
				return;
			}
			
			// Math.random gives a value from 0 up to but not including 1, scaled by the span plus
			// one and truncated. For min 3 and max 5 the span is 3, so the offset is 0 to 2 and
			// the result is 3 to 5.
			int random = min + (int)(Math.random() * ((max - min) + 1));
			for(Entity entity : player.getNearbyEntities(20, 20, 20))
			{
				if (entity instanceof Player)
				{
					((Player)entity).sendMessage(ChatColor.YELLOW + player.getName() + " rolled " + random + ". He rolled between " + min + " and " + max + ".");
				}
			}
			player.sendMessage(ChatColor.YELLOW + "You rolled " + random + "!");
			return;
		}
	}
}
