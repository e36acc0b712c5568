// Stand-in for the Bukkit API: an entity died.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit's class, this stub lacks getDroppedExp and getDrops.
 */
public class EntityDeathEvent extends EntityEvent {
	private int droppedExp;

	public EntityDeathEvent(Entity entity, int droppedExp) {
		super(Type.ENTITY_DEATH, entity);
		this.droppedExp = droppedExp;
	}

	public void setDroppedExp(int droppedExp) {
		this.droppedExp = droppedExp;
	}
}
