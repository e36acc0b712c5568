/*
 * Checks the commands that change the world by counting lines the stub server prints for world
 * events, counting creatures in the default world, and reading blocks, spawner state and world
 * flags. Players are aimed with down or facing so the targeted block is known; with down it is 0
 * 63 0, as the printed lines show. lines counts exact matches, so each action can be shown to
 * happen once.
 */
package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Creature;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.junit.jupiter.api.Test;

/** Explosions, mobs, spawners, trees, time, weather and pvp. */
class WorldTest extends Fixture {
	/**
	 * Counts exact output lines, so a repeated or missing world event changes the number.
	 */
	long lines(String line) {
		return Collections.frequency(server.output, line);
	}

	/**
	 * Only Creature instances are counted; the wolf test shows a tamed wolf is one of them.
	 */
	long creatures() {
		return server.getWorld("world").getEntities().stream().filter(e -> e instanceof Creature).count();
	}

	@Test
	void explodeAtTargetOrAtAPlayer() {
		Player steve = down(join("Steve", "explode", "explode.other"));
		Player bob = at(join("Bob"), 9, 64, 9, 0, 0);
		steve.chat("/explode");
		// Without a power argument the explosion uses 5.0.
		assertEquals(1, lines("[world] explosion of power 5.0 at world 0 63 0"));
		steve.chat("/explode 2");
		assertEquals(1, lines("[world] explosion of power 2.0 at world 0 63 0"));
		steve.chat("/explode Bob 3");
		assertEquals(1, lines("[world] explosion of power 3.0 at world 9 64 9"));
		assertEquals("You have been exploded by Steve", last(bob));
		// A non-integer power is refused, and no explosion with zero power is printed.
		steve.chat("/explode Bob zz");
		assertEquals("Enter a valid integer!", last(steve));
		assertEquals(0, lines("[world] explosion of power 0.0 at world 9 64 9"));
	}

	@Test
	void grenadeSmiteAndTree() {
		Player steve = down(join("Steve", "grenade", "smite", "tree"));
		at(join("Bob"), 9, 64, 9, 0, 0);
		steve.chat("/smite");
		assertEquals(1, lines("[world] lightning at world 0 63 0"));
		steve.chat("/smite Bob");
		assertEquals(1, lines("[world] lightning at world 9 64 9"));
		steve.chat("/tree birch");
		assertEquals(1, lines("[world] BIRCH tree grown at world 0 63 0"));
		// A missing type and an unknown one such as oak give the same reply.
		steve.chat("/tree");
		assertEquals("That type of tree does not exist!", last(steve));
		steve.chat("/tree oak");
		assertEquals("That type of tree does not exist!", last(steve));
		steve.chat("/grenade");
		// The grenade puts TNT on the targeted block at Y 63 and fire on the block above it.
		assertEquals(Material.TNT, block(0, 63, 0).getType());
		assertEquals(Material.FIRE, block(0, 64, 0).getType());
	}

	@Test
	void spawnmobWithinTheLimit() {
		Player steve = down(join("Steve", "spawnmob"));
		steve.chat("/spawnmob cow 3");
		steve.chat("/spawnmob cow");
		// 3 cows plus 1 from the bare form, which spawns one.
		assertEquals(4, creatures());
		// 11 is over the default SpawnMob limit of 10 written to config.yml.
		steve.chat("/spawnmob cow 11");
		assertEquals("Amount to high!", last(steve));
		steve.chat("/spawnmob nope 2");
		assertEquals("That mob does not exist!", last(steve));
		// Eighty random spawns must always pick a known mob: the one "does not exist" comes from
		// the nope call above, and 4 + 80 gives 84 creatures.
		for (int i = 0; i < 80; i++)
			steve.chat("/spawnmob random 1");
		assertEquals(1, Collections.frequency(steve.messages, "That mob does not exist!"));
		assertEquals(84, creatures());
	}

	@Test
	void spawnerTypeDelayAndRandom() {
		block(0, 65, 3).setType(Material.MOB_SPAWNER);
		Player steve = facing(join("Steve", "spawner"));
		CreatureSpawner spawner = (CreatureSpawner) block(0, 65, 3).getState();
		steve.chat("/spawner type");
		// A new spawner reports PIG before any change.
		assertEquals("This is a PIG spawner!", last(steve));
		steve.chat("/spawner pig_zombie");
		assertEquals(CreatureType.PIG_ZOMBIE, spawner.getCreatureType());
		steve.chat("/spawner delay 50");
		steve.chat("/spawner delay");
		assertEquals("The delay of that spawner is 50!", last(steve));
		steve.chat("/spawner delay x");
		assertEquals("You entered a invalid integer!", last(steve));
		steve.chat("/spawner nope");
		assertEquals("That mob does not exist!", last(steve));
		// As with spawnmob, random must never pick an unknown mob over 80 tries.
		for (int i = 0; i < 80; i++)
			steve.chat("/spawner random");
		assertEquals(1, Collections.frequency(steve.messages, "That mob does not exist!"));
		// Turning the block into air makes the same command refuse it.
		block(0, 65, 3).setType(Material.AIR);
		steve.chat("/spawner type");
		assertEquals("That isn't a spawner!", last(steve));
	}

	@Test
	void wolfRemovemobsAndMobcount() {
		Player steve = down(join("Steve", "wolf", "spawnmob", "removemobs", "mobcount"));
		steve.chat("/wolf");
		Wolf wolf = (Wolf) server.getWorld("world").getEntities().stream().filter(e -> e instanceof Wolf)
				.findFirst().get();
		assertEquals(steve, wolf.getOwner());
		steve.chat("/spawnmob cow 2");
		steve.chat("/mobcount 10");
		// The wolf and the two cows make 3 within the radius of 10.
		assertEquals("3 entities are around you!", last(steve));
		steve.chat("/removemobs");
		// Only the two cows are removed; the owned wolf remains as the 1 creature left.
		assertEquals("You have removed 2 entities.", last(steve));
		assertEquals(1, creatures());
		steve.chat("/removemobs x");
		assertEquals("Invalid integer!", last(steve));
	}

	@Test
	void timeWeatherAndPvp() {
		Player steve = join("Steve", "time", "weather", "pvp");
		World world = steve.getWorld();
		steve.chat("/time night");
		assertEquals(380000L, world.getTime());
		steve.chat("/time dusk");
		assertEquals("Times: day, afternoon, night, midnight!", last(steve));
		steve.chat("/weather thunder");
		assertTrue(world.hasStorm() && world.isThundering());
		steve.chat("/weather nether sun");
		assertEquals("That world does not exist!", last(steve));
		// The nether exists only from here on, which is why the first nether attempt failed.
		World nether = server.addWorld("nether");
		nether.setStorm(true);
		steve.chat("/weather nether sun");
		assertFalse(nether.hasStorm());
		steve.chat("/weather hail");
		assertEquals("Weathers: sun, storm, thunder", last(steve));
		steve.chat("/pvp off");
		assertFalse(world.getPVP());
		steve.chat("/pvp nether off");
		assertFalse(nether.getPVP());
		steve.chat("/pvp maybe");
		assertEquals("You can only turn it on or off!", last(steve));
	}
}
