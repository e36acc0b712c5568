/*
 * Inspects or edits the mob spawner block the player targets within 10 blocks. No arguments list
 * the creature types. One argument shows the targeted spawner's creature type ("type") or delay
 * ("delay"), or sets its creature type from a name or "random". Two arguments, "delay" and a
 * number, set the spawner delay. Every read or edit first checks that the target block's state is
 * a CreatureSpawner and otherwise sends an error.
 */
package nl.zensatra.okapicommands.commands;

import java.util.Random;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;

public class Commandspawner extends OkapiCommand
{

	public Commandspawner()
	{
		super("spawner");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		// SHOW CREATURETYPES OFF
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
			return;
		}
		// SHOW OR CHANGE THE SPAWNER
		else if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("type"))
			{
				Block target = player.getTargetBlock(null, 10);
				if (target.getState() instanceof CreatureSpawner)
				{
					CreatureSpawner spawner = (CreatureSpawner) target.getState();
					String creature = spawner.getCreatureType().toString();
					player.sendMessage(ChatColor.YELLOW + "This is a " + creature + " spawner!");
				}
				else
				{
					player.sendMessage(ChatColor.RED + "That isn't a spawner!");
				}
				return;
			}
			// "type" and "delay" return early, so only "random" and creature names reach the
			// type-setting code below.
			if(args[0].equalsIgnoreCase("random"))
			{
				Random rand = new Random();
				CreatureType[] types = CreatureType.values();
				int randInt = rand.nextInt(types.length);
				// Writing a random type's name into the argument lets the shared parsing below
				// treat "random" like any typed name.
				args[0] = types[randInt].name();
			}
			else if(args[0].equalsIgnoreCase("delay"))
			{
				Block target = player.getTargetBlock(null, 10);
				if(target.getState() instanceof CreatureSpawner)
				{
					CreatureSpawner spawner = (CreatureSpawner) target.getState();
					player.sendMessage(ChatColor.YELLOW + "The delay of that spawner is " + spawner.getDelay() + "!");
				}
				else
				{
					player.sendMessage(ChatColor.RED + "That isn't a spawner!");
				}
				return;
			}
			CreatureType type;
			try{
				// Upper-casing lets "pig" match the constant PIG. An unknown name throws, leaving
				// type null, which is reported below.
				type = CreatureType.valueOf(args[0].toUpperCase());
			}catch (IllegalArgumentException e){
				type = null;
			}
				
			if(type != null)
			{
				Block target = player.getTargetBlock(null, 10);
				if (target.getState() instanceof CreatureSpawner)
				{
					CreatureSpawner spawner = (CreatureSpawner) target.getState();
					spawner.setCreatureType(type);
					player.sendMessage(ChatColor.GREEN + "You changed the spawner type to " + type.toString());
				}
				else
				{
					player.sendMessage(ChatColor.RED + "You need to target a mob spawner first!");
				}
			}
			else
			{
				player.sendMessage(ChatColor.RED + "That mob does not exist!");
			}
		}
		else if(args.length == 2)
		{
			// With two arguments whose first is not "delay", nothing happens.
			if(args[0].equalsIgnoreCase("delay"))
			{
				Block target = player.getTargetBlock(null, 10);
				// The number is parsed before the spawner check, so a bad number is reported even
				// when no spawner is targeted.
				int amount = 0;
				try{
					amount = Integer.parseInt(args[1]);
				}catch (NumberFormatException e){
					player.sendMessage(ChatColor.RED + "You entered a invalid integer!");
					return;
				}
				if (target.getState() instanceof CreatureSpawner)
				{
					CreatureSpawner spawner = (CreatureSpawner) target.getState();
					spawner.setDelay(amount);
					player.sendMessage(ChatColor.GREEN + "You changed the spawner delay to " + amount);
				}
				else
				{
					player.sendMessage(ChatColor.RED + "You need to target a mob spawner first!");
				}
			}
		}
	
	}
}
