// Stand-in for the Bukkit API: anything that stands somewhere in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity {
	protected Location location;
	private int fireTicks;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public boolean teleport(Entity entity) {
		return teleport(entity.getLocation());
	}

	/** The other entities of this world within x, y and z blocks on each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity entity : getWorld().getEntities()) {
			Location at = entity.location;
			if (entity != this && Math.abs(at.getX() - location.getX()) <= x
					&& Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z)
				near.add(entity);
		}
		return near;
	}

	public void remove() {
		getWorld().removeEntity(this);
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}
}
