/*
 * Spawns creatures one block above the block the player targets within 30 blocks. No arguments
 * list the creature types, and one argument spawns a single creature by name or "random". Two
 * arguments spawn that many, capped by MobSpawnLimit in the main settings.
 */
package nl.zensatra.okapicommands.commands;

import java.util.Random;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;

public class Commandspawnmob extends OkapiCommand
{

	public Commandspawnmob()
	{
		super("spawnmob");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 0)
		{
			CreatureType[] types = CreatureType.values();
			String msg = ChatColor.YELLOW + "Creatures: ";
			for(CreatureType type : types)
			{
				msg += type.toString().toLowerCase();
				if(type.toString() != "ZOMBIE")
					msg += ",";
				else
					msg += ".";
			}
			player.sendMessage(msg);
		}
		else if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("random"))
			{
				Random rand = new Random();
				CreatureType[] types = CreatureType.values();
				int randInt = rand.nextInt(types.length);
				// A random type's name replaces the argument so the parsing below handles it like
				// a typed name.
				args[0] = types[randInt].name();
			}
			
			CreatureType type;
			try{
				// In this one-argument path an unknown name spawns nothing and sends no message.
				type = CreatureType.valueOf(args[0].toUpperCase());
			}catch (IllegalArgumentException e){
				type = null;
			}
			if(type != null)
			{
				Location loc = player.getTargetBlock(null, 30).getLocation();
				// Raising Y by one puts the mob on top of the targeted block rather than inside
				// it.
				loc.setY(loc.getY() + 1);
				player.getWorld().spawnCreature(loc, type);
			}
		}
		else if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("random"))
			{
				Random rand = new Random();
				CreatureType[] types = CreatureType.values();
				int randInt = rand.nextInt(types.length);
				args[0] = types[randInt].name();
			}
			
			CreatureType type;
			try{
				type = CreatureType.valueOf(args[0].toUpperCase());
			}catch (IllegalArgumentException e){
				type = null;
			}
			int amount = 0;
			
			try{
				// The count is parsed before the type is checked, so "foo x" reports the bad
				// number rather than the unknown mob.
				amount = Integer.parseInt(args[1]);
			}catch (NumberFormatException e){
				player.sendMessage(ChatColor.RED + "Invalid integer!");
				return;
			}
			
			if(type != null)
			{
				Location loc = player.getTargetBlock(null, 30).getLocation();
				loc.setY(loc.getY() + 1);
				// A count equal to the limit is allowed: with a limit of 10, 10 spawns and 11 is
				// refused. Zero or negative counts pass this check but the loop spawns nothing.
				if(amount <= plugin.getMainSettings().MobSpawnLimit)
				{
					for(int i = 0; i < amount; i++)
					{
						player.getWorld().spawnCreature(loc, type);
					}
				}
				else
					player.sendMessage(ChatColor.RED + "Amount to high!");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "That mob does not exist!");
			}
		}
	}
}
