// Stand-in for the Bukkit API: a mob of some creature type.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creature extends LivingEntity {
	private final CreatureType type;

	public Creature(Location location, CreatureType type) {
		super(location);
		this.type = type;
	}

	public CreatureType getCreatureType() {
		return type;
	}

	@Override
	public String toString() {
		return type + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
	}
}
