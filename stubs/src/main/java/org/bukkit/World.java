// Stand-in for the Bukkit API: a flat world (STONE below y 64, AIR above) with its creatures, time and weather.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> creatures = new ArrayList<Entity>();
	private long time;
	private boolean storm, thundering, pvp = true;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block block = blocks.get(key);
		if (block == null)
			blocks.put(key, block = new Block(this, x, y, z));
		return block;
	}

	public Location getSpawnLocation() {
		// The spawn is always 0, 64, 0 here, where Bukkit gives the world's own spawn point.
		return new Location(this, 0, 64, 0);
	}

	/** The creatures of this world and the online players in it. */
	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<Entity>(creatures);
		for (Player player : Bukkit.getServer().getOnlinePlayers())
			if (player.getWorld() == this)
				entities.add(player);
		return entities;
	}

	public void removeEntity(Entity entity) {
		creatures.remove(entity);
	}

	/** Adds the creature unless a listener cancelled its CreatureSpawnEvent. */
	public LivingEntity spawnCreature(Location location, CreatureType type) {
		Creature creature = type == CreatureType.WOLF ? new Wolf(location) : new Creature(location, type);
		CreatureSpawnEvent event = new CreatureSpawnEvent(creature, type);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled())
			creatures.add(creature);
		return creature;
	}

	public boolean createExplosion(Location location, float power) {
		// Only printed: no block breaks and no entity is hurt, unlike a Bukkit explosion.
		Bukkit.getServer().print("[world] explosion of power " + power + " at " + at(location));
		return true;
	}

	public void strikeLightning(Location location) {
		Bukkit.getServer().print("[world] lightning at " + at(location));
	}

	public boolean generateTree(Location location, TreeType type) {
		// Only printed: no block changes, and the result is true even where Bukkit would grow
		// nothing and give false.
		Bukkit.getServer().print("[world] " + type + " tree grown at " + at(location));
		return true;
	}

	private String at(Location location) {
		return name + " " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public boolean getPVP() {
		return pvp;
	}

	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}
}
