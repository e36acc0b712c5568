// Stand-in for the Bukkit API: a wolf, which a player can tame.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends Creature {
	private Player owner;

	public Wolf(Location location) {
		super(location, CreatureType.WOLF);
	}

	public boolean isTamed() {
		return owner != null;
	}

	public Player getOwner() {
		return owner;
	}

	public void setOwner(Player owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return super.toString() + (owner != null ? " tamed by " + owner.getName() : "");
	}
}
