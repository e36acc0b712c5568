// Stand-in for the Bukkit API: one block of a stand-in world, holding its type, sign lines, container and spawner.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.CreatureType;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	final String[] lines = { "", "", "", "" };
	/**
	 * Every block has 27 slots, so a furnace here gets a chest's inventory rather than the three
	 * slots it has in Bukkit.
	 */
	final Inventory inventory = new Inventory(27);
	CreatureType creatureType = CreatureType.PIG;
	int delay = 200;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = y < 64 ? Material.STONE : Material.AIR;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public BlockFace getFace(Block block) {
		for (BlockFace face : BlockFace.values())
			if (getRelative(face) == block)
				return face;
		return null;
	}

	public BlockState getState() {
		switch (type) {
		case SIGN_POST:
		case WALL_SIGN:
			return new Sign(this);
		case CHEST:
		case FURNACE:
			return new ContainerBlock(this);
		case MOB_SPAWNER:
			return new CreatureSpawner(this);
		default:
			return new BlockState(this);
		}
	}
}
