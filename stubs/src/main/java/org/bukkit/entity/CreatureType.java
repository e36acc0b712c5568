// Stand-in for the Bukkit API: the kinds of creature, with the game's own name of each.
package org.bukkit.entity;

public enum CreatureType {
	CHICKEN("Chicken"), COW("Cow"), CREEPER("Creeper"), GHAST("Ghast"), GIANT("Giant"), MONSTER("Monster"),
	PIG("Pig"), PIG_ZOMBIE("PigZombie"), SHEEP("Sheep"), SKELETON("Skeleton"), SLIME("Slime"), SPIDER("Spider"),
	SQUID("Squid"), ZOMBIE("Zombie"), WOLF("Wolf"), CAVE_SPIDER("CaveSpider"), ENDERMAN("Enderman"),
	SILVERFISH("Silverfish");

	private final String name;

	CreatureType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
