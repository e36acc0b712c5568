// Stand-in for the Bukkit API: an entity with health, which damage events lower until it dies.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;

public class LivingEntity extends Entity {
	private int health = 20;

	public LivingEntity(Location location) {
		super(location);
	}

	public int getHealth() {
		return health;
	}

	/** Health set to 0 kills, as a blow would. */
	public void setHealth(int health) {
		// There is no range check here; Bukkit throws IllegalArgumentException for health outside
		// 0 to the maximum.
		this.health = health;
		if (health == 0)
			die();
	}

	public void damage(int amount) {
		damage(new EntityDamageEvent(this, DamageCause.CUSTOM, amount));
	}

	public void damage(int amount, Entity source) {
		damage(new EntityDamageByEntityEvent(source, this, DamageCause.ENTITY_ATTACK, amount));
	}

	/** Hands the event to the listeners; an uncancelled one lowers health. */
	public void damage(EntityDamageEvent event) {
		getServer().getPluginManager().callEvent(event);
		if (event.isCancelled())
			return;
		health = Math.max(0, health - event.getDamage());
		if (health == 0)
			die();
	}

	protected void die() {
		remove();
		getServer().getPluginManager().callEvent(new EntityDeathEvent(this, 1));
	}
}
