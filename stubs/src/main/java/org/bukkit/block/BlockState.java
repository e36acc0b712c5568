// Stand-in for the Bukkit API: a view of a block; the subclasses give signs, containers and spawners.
package org.bukkit.block;

public class BlockState {
	protected final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
