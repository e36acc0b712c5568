// Stand-in for the Bukkit API: a creature is about to spawn.
package org.bukkit.event.entity;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;

public class CreatureSpawnEvent extends EntityEvent {
	private final CreatureType creatureType;

	public CreatureSpawnEvent(Entity entity, CreatureType creatureType) {
		super(Type.CREATURE_SPAWN, entity);
		this.creatureType = creatureType;
	}

	public CreatureType getCreatureType() {
		return creatureType;
	}
}
