// Stand-in for the Bukkit API: the six sides of a block (north is -x, east is -z, as in the game of that day).
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Bukkit also has the diagonal faces, which are absent here.
	 */
	NORTH(-1, 0, 0), EAST(0, 0, -1), SOUTH(1, 0, 0), WEST(0, 0, 1), UP(0, 1, 0), DOWN(0, -1, 0), SELF(0, 0, 0);

	private final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}

	public int getModX() {
		return modX;
	}

	public int getModY() {
		return modY;
	}

	public int getModZ() {
		return modZ;
	}
}
