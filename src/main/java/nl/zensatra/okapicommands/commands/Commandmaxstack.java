/*
 * Sets the stack in the sender's hand to 64 items, whatever its current size, and writes it back
 * to the hand.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commandmaxstack extends OkapiCommand
{

	public Commandmaxstack()
	{
		super("maxstack");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		ItemStack stack = player.getInventory().getItemInHand();
		stack.setAmount(64);
		player.getInventory().setItemInHand(stack);
	}

}
