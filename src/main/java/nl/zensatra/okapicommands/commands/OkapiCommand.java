package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Base class for various command classes.
 *
 */
public abstract class OkapiCommand implements IOkapiCommand {

	/**
	 * Name of the command.
	 */
	private final String name;

	/**
	 * OkapiCommand constructor.
	 *
	 *
	 * @param name The name of the command
	 */
	public OkapiCommand(String name) {
		// Each subclass passes its fixed command word, e.g. "warp". It cannot change after
		// construction.
		this.name = name;
	}

	/**
	 * Abstract Run method.
	 */
	@Override
	public abstract void Run(OkapiCommands plugin, Server server, Player player, String[] args);

	/**
	 * The name of the command dues.
	 *
	 * @return Name of the command dues.
	 */
	@Override
	public String getName() {
		return this.name;
	}
}
