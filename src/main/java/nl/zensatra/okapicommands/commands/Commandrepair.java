/*
 * Repairs items by setting their durability to zero: either the item in the sender's hand or, with
 * the argument "all", every stack in the sender's inventory.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Commandrepair extends OkapiCommand
{

	public Commandrepair()
	{
		super("repair");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		// Durability holds the damage taken, so 0 means fully repaired
		if(args.length == 0)
		{
			player.getItemInHand().setDurability((short) 0);
			player.sendMessage(ChatColor.YELLOW + "The item in your main hand has been repaired!");
		}else if(args.length == 1)
		{
			// Any other single argument does nothing.
			if(args[0].equalsIgnoreCase("all"))
			{
				Inventory inv = player.getInventory();
				for(ItemStack stack : inv.getContents())
				{
					// Empty slots come back as null and are skipped.
					if(stack != null)
					{
						stack.setDurability((short) 0);
					}
				}
				player.sendMessage(ChatColor.YELLOW + "All your items have been repaired!");
			}
		}
	}

}
