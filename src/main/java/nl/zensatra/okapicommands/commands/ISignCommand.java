/*
 * Lets a command run from a sign, given the player and the sign.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public interface ISignCommand {

	public void runSign(OkapiCommands plugin, Player player, Sign sign);

}
