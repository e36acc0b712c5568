// Stand-in for the Bukkit API: a mob spawner block's creature type and delay.
package org.bukkit.block;

import org.bukkit.entity.CreatureType;

public class CreatureSpawner extends BlockState {
	CreatureSpawner(Block block) {
		super(block);
	}

	public CreatureType getCreatureType() {
		return block.creatureType;
	}

	public void setCreatureType(CreatureType type) {
		block.creatureType = type;
	}

	public int getDelay() {
		return block.delay;
	}

	public void setDelay(int delay) {
		block.delay = delay;
	}
}
