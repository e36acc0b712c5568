/*
 * Fills every slot of a container with full stacks of one material, chosen by numeric id or by
 * material name. The command form fills the container the caller aims at within 20 blocks, plus
 * one adjacent container as the other half of a double chest. The sign form reads the material
 * from the sign's second line and fills the container directly beneath the sign. Both forms parse
 * the material the same way and share FillContainer.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.ContainerBlock;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commandfillcontainer extends OkapiCommand implements ISignCommand{

	public Commandfillcontainer() {
		super("fillcontainer");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 1)
		{
			int id = 0;
			try
			{
				// A numeric argument is used as the id directly, while a name such as "stone" is
				// upper-cased, looked up and turned into its id.
				id = Integer.parseInt(args[0]);
			} catch (NumberFormatException ex)
			{
				Material mat = Material.getMaterial(args[0].toUpperCase());
				if (mat != null)
					id = mat.getId();
				else
				{
					player.sendMessage(ChatColor.RED + "That item does not exist!");
					return;
				}
			}
			
			// Both paths meet here, so an id that matches no material is rejected in one place
			// whether it was typed as a number or came from a name.
			Material mat = Material.getMaterial(id);
			if (mat == null)
			{
				player.sendMessage(ChatColor.RED + "That item does not exist!");
				return;
			}
			
			Block block = player.getTargetBlock(null, 20);
			
			if (block.getState() instanceof ContainerBlock)
			{
				ContainerBlock container = (ContainerBlock) block.getState();
				// After the aimed container, its neighbours are checked in the order south, north,
				// east, west, and only the first container found is also filled.
				FillContainer(container, mat);
				
				// Also fill the other half of a double container
				if (block.getRelative(BlockFace.SOUTH).getState() instanceof ContainerBlock)
				{
					FillContainer((ContainerBlock) block.getRelative(BlockFace.SOUTH).getState(), mat);
				} else if (block.getRelative(BlockFace.NORTH).getState() instanceof ContainerBlock)
				{
					FillContainer((ContainerBlock) block.getRelative(BlockFace.NORTH).getState(), mat);
				} else if (block.getRelative(BlockFace.EAST).getState() instanceof ContainerBlock)
				{
					FillContainer((ContainerBlock) block.getRelative(BlockFace.EAST).getState(), mat);
				} else if (block.getRelative(BlockFace.WEST).getState() instanceof ContainerBlock)
				{
					FillContainer((ContainerBlock) block.getRelative(BlockFace.WEST).getState(), mat);
				} 
			} else
			{
				player.sendMessage(ChatColor.RED + "That is not a container you are aiming at!");
			}
		}
		
	}

	@Override
	public void runSign(OkapiCommands plugin, Player player, Sign sign) {
		int id = 0;
		String lines[] = sign.getLines();
		try {
			// Sign lines are indexed from zero, so index 1 is the second line.
			id = Integer.parseInt(lines[1]);
		} catch (NumberFormatException ex) {
			Material mat = Material.getMaterial(lines[1].toUpperCase());
			if (mat != null)
				id = mat.getId();
			else {
				player.sendMessage(ChatColor.RED + "That item does not exist!");
				return;
			}
		}

		Material mat = Material.getMaterial(id);
		if (mat == null) {
			player.sendMessage(ChatColor.RED + "That item does not exist!");
			return;
		}

		Block block = sign.getBlock();

		// The container sits directly below the sign
		Location loc = block.getLocation();
		loc.setY(loc.getY() - 1);

		Block finalBlock = loc.getBlock();

		if (finalBlock.getState() instanceof ContainerBlock) {
			ContainerBlock container = (ContainerBlock) finalBlock.getState();
			FillContainer(container, mat);
		} else {
			player.sendMessage(ChatColor.RED
					+ "That is not a container you are aiming at!");
		} 
	}
	
	public void FillContainer(ContainerBlock container, Material mat)
	{
		// Each slot gets a stack at the material's maximum stack size, so a 27-slot chest of a
		// material that stacks to 64 ends up holding 27 stacks of 64.
		ItemStack stack = new ItemStack(mat, mat.getMaxStackSize());
		ItemStack[] stacks = new ItemStack[container.getInventory().getSize()];
		
		for (int i = 0; i < stacks.length; i++)
		{
			stacks[i] = stack;
		}
		
		// setContents is given an array as long as the inventory, so every slot is replaced and
		// anything already inside is overwritten.
		container.getInventory().setContents(stacks);
	}

}
