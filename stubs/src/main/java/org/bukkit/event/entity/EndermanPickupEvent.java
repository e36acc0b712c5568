// Stand-in for the Bukkit API: an enderman is about to pick up a block.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EndermanPickupEvent extends EntityEvent {
	private final Block block;

	public EndermanPickupEvent(Entity enderman, Block block) {
		super(Type.ENDERMAN_PICKUP, enderman);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
