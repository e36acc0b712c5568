/*
 * Teleports the player onto the block they are looking at, searching up to 100 blocks along their
 * line of sight.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandjump extends OkapiCommand
{

	public Commandjump()
	{
		super("jump");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		Location loc = player.getTargetBlock(null, 100).getLocation();
		// Raised by one so the player stands on top of the block instead of inside it.
		loc.setY(loc.getY() + 1);
		player.teleport(loc);
	}

}
