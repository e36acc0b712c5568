// Stand-in for the Bukkit API: block and item types with their game ids and stack sizes.
package org.bukkit;

/**
 * Only these constants exist, so other ids and names Bukkit knows give null here.
 */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAPLING(6), BEDROCK(7), SAND(12), GRAVEL(13),
	GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LOG(17), LEAVES(18), GLASS(20), WOOL(35), GOLD_BLOCK(41),
	IRON_BLOCK(42), TNT(46), TORCH(50), FIRE(51), MOB_SPAWNER(52), CHEST(54), DIAMOND_BLOCK(57), WORKBENCH(58),
	FURNACE(61), SIGN_POST(63, 1), WALL_SIGN(68, 1), IRON_SPADE(256, 1), IRON_PICKAXE(257, 1), IRON_AXE(258, 1),
	FLINT_AND_STEEL(259, 1), APPLE(260), BOW(261, 1), ARROW(262), COAL(263), DIAMOND(264), IRON_INGOT(265),
	GOLD_INGOT(266), IRON_SWORD(267, 1), WOOD_SWORD(268, 1), STONE_SWORD(272, 1), DIAMOND_SWORD(276, 1),
	DIAMOND_PICKAXE(278, 1), STICK(280), BREAD(297), LEATHER_HELMET(298, 1), LEATHER_CHESTPLATE(299, 1),
	LEATHER_LEGGINGS(300, 1), LEATHER_BOOTS(301, 1), IRON_HELMET(306, 1), IRON_CHESTPLATE(307, 1),
	IRON_LEGGINGS(308, 1), IRON_BOOTS(309, 1), DIAMOND_HELMET(310, 1), DIAMOND_CHESTPLATE(311, 1),
	DIAMOND_LEGGINGS(312, 1), DIAMOND_BOOTS(313, 1), GOLD_HELMET(314, 1), GOLD_CHESTPLATE(315, 1),
	GOLD_LEGGINGS(316, 1), GOLD_BOOTS(317, 1), SIGN(323, 1), BUCKET(325, 1), SNOW_BALL(332, 16), EGG(344, 16);

	private final int id;
	private final int maxStack;

	Material(int id) {
		this(id, 64);
	}

	Material(int id, int maxStack) {
		this.id = id;
		this.maxStack = maxStack;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return maxStack;
	}

	/** Ids below 256, AIR among them, are blocks; the rest are items only. */
	public boolean isBlock() {
		return id < 256;
	}

	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}

	public static Material getMaterial(String name) {
		try {
			// A null name throws NullPointerException from valueOf here, where Bukkit's lookup
			// gives null.
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
