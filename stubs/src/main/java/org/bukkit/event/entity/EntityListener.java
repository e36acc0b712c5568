// Stand-in for the Bukkit API: the entity events a listener may take.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

/**
 * Bukkit's class also has onEntityExplode and other handlers.
 */
public class EntityListener implements Listener {
	public void onEntityDamage(EntityDamageEvent event) {
	}

	public void onEntityDeath(EntityDeathEvent event) {
	}

	public void onFoodLevelChange(FoodLevelChangeEvent event) {
	}

	public void onCreatureSpawn(CreatureSpawnEvent event) {
	}

	public void onEndermanPickup(EndermanPickupEvent event) {
	}
}
