/*
 * Sets a world's weather to sun, storm or thunder by name, from the command or from a sign. With
 * one argument Run changes the sender's world; with two it changes a named world. Both paths, and
 * runSign too, go through ChangeWeather, whose boolean result decides between a confirmation and
 * the list of valid names.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class Commandweather extends OkapiCommand implements ISignCommand {

	public Commandweather() {
		super("weather");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 0) {
			player.sendMessage(ChatColor.GREEN + "Weathers: sun, storm, thunder");
		} else if (args.length == 1) {
			if (ChangeWeather(player.getWorld(), args[0])) {
				player.sendMessage(ChatColor.YELLOW + "You changed the weather in your world to " + args[0].toLowerCase() + "!");
			} else {
				player.sendMessage(ChatColor.GREEN + "Weathers: sun, storm, thunder");
			}
		} else if (args.length == 2) {
			// Two arguments are the world and then the weather, as in "/weather myworld storm".
			World world = server.getWorld(args[0]);
			if (world != null) {
				if (ChangeWeather(world, args[1])) {
					player.sendMessage(ChatColor.YELLOW + "You changed the weather in " + world.getName() + " to " + args[1].toLowerCase() + "!");
				} else {
					player.sendMessage(ChatColor.GREEN + "Weathers: sun, storm, thunder");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That world does not exist!");
			}
		}
	}

	@Override
	public void runSign(OkapiCommands plugin, Player player, Sign sign) {
		// The result is not checked, so an unknown word on the sign's second line changes nothing
		// and sends no message.
		ChangeWeather(player.getWorld(), sign.getLine(1));
	}

	/**
	 * Names match ignoring case. Any other word returns false without touching the world; a known
	 * word sets both flags and returns true.
	 */
	public boolean ChangeWeather(World world, String weather) {
		if (weather.equalsIgnoreCase("sun")) {
			world.setStorm(false);
			world.setThundering(false);
		} else if (weather.equalsIgnoreCase("storm")) {
			// Storm means rain without thunder; thunder below needs the storm flag as well.
			world.setStorm(true);
			world.setThundering(false);
		} else if (weather.equalsIgnoreCase("thunder")) {
			world.setStorm(true);
			world.setThundering(true);
		} else {
			return false;
		}
		return true;
	}
}
