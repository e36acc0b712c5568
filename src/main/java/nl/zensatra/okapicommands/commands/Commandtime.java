/*
 * Sets the time of the player's world to one of four named presets, taken from the command's
 * single argument or from the second line of a sign the player uses. Both paths map day,
 * afternoon, night and midnight to the same tick values and show the names for anything else. Only
 * the command path confirms the change to the player.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class Commandtime extends OkapiCommand implements ISignCommand
{

	public Commandtime() {
		super("time");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) 
	{
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("day"))
			{
				player.getWorld().setTime(0L);
			}
			else if(args[0].equalsIgnoreCase("afternoon"))
			{
				player.getWorld().setTime(200000L);
			}
			else if(args[0].equalsIgnoreCase("night"))
			{
				player.getWorld().setTime(380000L);
			}
			else if(args[0].equalsIgnoreCase("midnight"))
			{
				player.getWorld().setTime(450000L);
			}
			else
			{
				player.sendMessage(ChatColor.GREEN + "Times: day, afternoon, night, midnight!");
				return;
			}
			player.sendMessage(ChatColor.YELLOW + "You changed the time to " + args[0] + "!");
		}
		else
		{
			// Any argument count other than one only shows the time names.
			player.sendMessage(ChatColor.GREEN + "Times: day, afternoon, night!");
		}
	}
	
	@Override
	public void runSign(OkapiCommands plugin, Player player, Sign sign)
	{
		String[] lines = sign.getLines();
		// Only the sign's second line is read to choose the preset.
		if(lines[1].equalsIgnoreCase("day"))
		{
			player.getWorld().setTime(0L);
		}
		else if(lines[1].equalsIgnoreCase("afternoon"))
		{
			player.getWorld().setTime(200000L);
		}
		else if(lines[1].equalsIgnoreCase("night"))
		{
			player.getWorld().setTime(380000L);
		}
		else if(lines[1].equalsIgnoreCase("midnight"))
		{
			player.getWorld().setTime(450000L);
		}
		else
		{
			player.sendMessage(ChatColor.GREEN + "Times: day, afternoon, night, midnight!");
			return;
		}
	}

}
