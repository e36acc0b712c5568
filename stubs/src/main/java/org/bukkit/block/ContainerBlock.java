// Stand-in for the Bukkit API: a block with an inventory, such as a chest.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class ContainerBlock extends BlockState {
	ContainerBlock(Block block) {
		super(block);
	}

	public Inventory getInventory() {
		return block.inventory;
	}
}
