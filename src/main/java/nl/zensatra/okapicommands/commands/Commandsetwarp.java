/*
 * Creates a named warp at the player's current location in the warp manager of the player's own
 * world and reports its block coordinates. A name already taken in that world is refused, and any
 * argument count but one does nothing.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.managers.LocationManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandsetwarp extends OkapiCommand
{

	public Commandsetwarp() {
		super("setwarp");
	}
	
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) 
	{
		if(args.length == 1)
		{
			LocationManager manager = plugin.getWarpManager(player.getWorld());
			if(!manager.exists(args[0]))
			{
				Location loc = player.getLocation();
				manager.AddLocation(args[0], loc);
				player.sendMessage(ChatColor.YELLOW + "You created a new warp named: " +
						args[0] + " X: " + loc.getBlockX() + " Y: " + loc.getBlockY() + " Z: " + loc.getBlockZ());
			}
			else
			{
				player.sendMessage(ChatColor.RED + "That warp already exists!");
			}
		}
	}

}
