package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Base command interface.
 * <br>
 * Every command needs to have a way to execute itself, aswell as a name.
 * <br>
 * This interface brings the basics you need for a command.
 *
 */
public interface IOkapiCommand {

	/**
	 * The name of the command dues.
	 *
	 * @return Name of the command
	 */
	public String getName();

	/**
	 * Method that runs when the player executes a command
	 *
	 * @param plugin Main plugin instance
	 * @param server Server instance
	 * @param player Player instance
	 * @param args Arguments added with the command
	 */
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args);
}
