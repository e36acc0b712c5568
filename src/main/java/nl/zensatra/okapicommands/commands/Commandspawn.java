/*
 * Teleports the player to their world's spawn point, first storing their current location as the
 * back location in their settings. Any arguments are ignored.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandspawn extends OkapiCommand
{
	
	public Commandspawn()
	{
		super("spawn");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		Location loc = player.getWorld().getSpawnLocation();
		plugin.getPlayerSettings(player).setBack(player.getLocation());
		player.teleport(loc);
		player.sendMessage(ChatColor.YELLOW + "You spawned!");
	}

}
