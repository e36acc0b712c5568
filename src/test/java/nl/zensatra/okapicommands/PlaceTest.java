/*
 * Drives the location commands by chat as players joined with chosen permission nodes, then checks
 * where they end up and the last message each received. Each test places players with at just
 * before a command, so the stored spot or the destination is known. Results are read from block
 * coordinates or from the plug-in's player settings. The nodes passed to join choose the branch: a
 * bare node allows the own-player form, while .multiple, .other and .ignore unlock named homes,
 * acting on other players and teleporting past tptoggle.
 */
package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Homes, warps, jails and teleports. */
class PlaceTest extends Fixture {
	/**
	 * The test spots differ in X, so the floored block X alone shows which stored location a
	 * player was sent to.
	 */
	static int x(Player player) {
		return player.getLocation().getBlockX();
	}

	@Test
	void spawnStoresBackAndBackReturns() {
		Player steve = join("Steve", "spawn", "back");
		steve.chat("/back");
		// Nothing is recorded for /back until a teleport happens, so the first call only answers
		// with this message.
		assertEquals("You didn't teleport yet!", last(steve));
		at(steve, 5, 64, 5, 0, 0).chat("/spawn");
		assertEquals(0, x(steve));
		// /spawn moved Steve from X 5 to the spawn at X 0; /back returns him to X 5, the spot
		// saved before that teleport.
		steve.chat("/back");
		assertEquals(5, x(steve));
	}

	@Test
	void homeSethomeHomesAndTheirNodes() {
		Player steve = join("Steve", "sethome", "home", "homes");
		steve.chat("/home");
		assertEquals("You don't have a home yet!", last(steve));
		at(steve, 5, 64, 5, 0, 0).chat("/sethome");
		// Without sethome.multiple the named form is refused, while the unnamed home at X 5 is
		// kept.
		steve.chat("/sethome cabin");
		assertEquals("You don't have permission to do that!", last(steve));
		// Moving to X 0 first makes the return to X 5 visible.
		at(steve, 0, 64, 0, 0, 0).chat("/home");
		assertEquals(5, x(steve));
		Player bob = join("Bob", "sethome", "sethome.multiple", "home", "home.multiple", "home.other", "homes");
		at(bob, 8, 64, 8, 0, 0).chat("/sethome cabin");
		at(bob, 0, 64, 0, 0, 0).chat("/home cabin");
		assertEquals(8, x(bob));
		bob.chat("/home hut");
		assertEquals("That home does not exist!", last(bob));
		bob.chat("/homes");
		// Each name is followed by a comma and a space, so one home lists as "cabin, ".
		assertEquals("Homes: cabin, ", last(bob));
		// Bob's cabin is not Steve's: with another player's name, the lookup uses that player's
		// homes and fails with the same message as a missing own home.
		at(bob, 0, 64, 0, 0, 0).chat("/home Steve cabin");
		assertEquals("That home does not exist!", last(bob));
		at(steve, 3, 64, 3, 0, 0);
		// The barn at X 3 is added straight through Steve's home manager, so /home Steve barn is
		// checked against a home not made by /sethome.
		plugin.getPlayerSettings(steve).getHomeManager().AddLocation("barn", steve.getLocation());
		bob.chat("/home Steve barn");
		assertEquals(3, x(bob));
	}

	@Test
	void delhomeOwnNamedAndOthers() {
		Player steve = join("Steve", "sethome", "sethome.multiple", "delhome", "delhome.multiple", "delhome.other");
		Player bob = join("Bob", "sethome", "delhome");
		steve.chat("/sethome");
		steve.chat("/sethome cabin");
		bob.chat("/sethome");
		// The unnamed /delhome clears Steve's default home only; the named cabin is still there
		// for the next step.
		steve.chat("/delhome");
		assertNull(plugin.getPlayerSettings(steve).getHome());
		steve.chat("/delhome cabin");
		assertEquals("You have deleted a home named: cabin", last(steve));
		// A second delete of the same name reports that it no longer exists.
		steve.chat("/delhome cabin");
		assertEquals("That home does not exist!", last(steve));
		// Bob holds delhome but not delhome.other, so naming another player is refused.
		bob.chat("/delhome Steve");
		assertEquals("You don't have permission to do that!", last(bob));
		steve.chat("/delhome Bob");
		assertNull(plugin.getPlayerSettings(bob).getHome());
	}

	@Test
	void warpListsAndDelwarpDeletes() {
		Player steve = join("Steve", "setwarp", "warp", "delwarp");
		steve.chat("/setwarp shop");
		// Setting a taken name a second time answers with this message.
		steve.chat("/setwarp shop");
		assertEquals("That warp already exists!", last(steve));
		steve.chat("/warp");
		assertEquals("Warps: shop, ", last(steve));
		steve.chat("/delwarp shop");
		assertEquals("You deleted a warp named: shop", last(steve));
		steve.chat("/warp shop");
		assertEquals("That warp does not exist!", last(steve));
		steve.chat("/delwarp shop");
		assertEquals("That warp does not exist!", last(steve));
	}

	@Test
	void warpallMovesEveryoneAndBroadcastsOnce() {
		Player steve = join("Steve", "setwarp", "warpall");
		Player bob = join("Bob");
		Player carl = join("Carl");
		at(steve, 6, 64, 6, 0, 0).chat("/setwarp yard");
		// Steve issues /warpall from X 0 and stays there, while Bob and Carl land at the warp's X
		// 6; the broadcast must appear once, not once per moved player.
		at(steve, 0, 64, 0, 0, 0).chat("/warpall yard");
		assertEquals(6, x(bob));
		assertEquals(6, x(carl));
		assertEquals(0, x(steve));
		assertEquals(1, Collections.frequency(server.output, "[broadcast] Steve teleported everyone to yard!"));
	}

	@Test
	void jailUnjailAndDeljail() {
		Player steve = join("Steve", "setjail", "jail", "unjail", "deljail");
		Player bob = join("Bob");
		at(steve, 4, 64, 4, 0, 0).chat("/setjail cell");
		steve.chat("/jail Bob cell");
		assertEquals(4, x(bob));
		assertTrue(plugin.getPlayerSettings(bob).isJailed());
		steve.chat("/jail Bob cell");
		assertEquals("This player is already jailed!", last(steve));
		steve.chat("/unjail Bob");
		// Unjail sends Bob back to X 0, where he stood before being jailed.
		assertEquals(0, x(bob));
		assertFalse(plugin.getPlayerSettings(bob).isJailed());
		steve.chat("/unjail Bob");
		assertEquals("This player is not in jail!", last(steve));
		steve.chat("/deljail cell");
		assertEquals("You deleted a jail named: cell", last(steve));
		steve.chat("/deljail cell");
		assertEquals("That jail does not exist!", last(steve));
	}

	@Test
	void jumpLandsOnTheTargetedBlock() {
		// The stone at Y 65, Z 6 is the block the player targets after facing; /jump lands him at
		// Y 66, the block above it.
		block(0, 65, 6).setType(Material.STONE);
		Player steve = facing(join("Steve", "jump"));
		steve.chat("/jump");
		assertEquals(66, steve.getLocation().getBlockY());
		assertEquals(6, steve.getLocation().getBlockZ());
	}

	@Test
	void tpHonoursTptoggleUnlessIgnored() {
		Player steve = join("Steve", "tp");
		Player bob = join("Bob", "tptoggle");
		Player carl = join("Carl", "tp", "tp.ignore");
		at(bob, 7, 64, 7, 0, 0);
		steve.chat("/tp Bob");
		assertEquals(7, x(steve));
		assertEquals("Steve teleported to you!", last(bob));
		bob.chat("/tptoggle");
		// With Bob's toggle off, Steve's /tp is refused and he stays at X 0, while Carl's
		// tp.ignore lets him through below.
		at(steve, 0, 64, 0, 0, 0).chat("/tp Bob");
		assertEquals("Bob's teleporting is disabled!", last(steve));
		assertEquals(0, x(steve));
		carl.chat("/tp Bob");
		assertEquals(7, x(carl));
		steve.chat("/tp Nobody");
		assertEquals("That player does not exist!", last(steve));
	}

	@Test
	void tptoggleOtherNeedsItsNode() {
		Player steve = join("Steve", "tptoggle");
		// Bob's tptoggle.other switches Steve's teleporting off; Steve's own plain /tptoggle later
		// switches it back on.
		join("Bob", "tptoggle", "tptoggle.other").chat("/tptoggle Steve");
		assertFalse(plugin.getPlayerSettings(steve).isTeleportingEnabled());
		steve.chat("/tptoggle Bob");
		assertEquals("You don't have permission to do that!", last(steve));
		steve.chat("/tptoggle");
		assertTrue(plugin.getPlayerSettings(steve).isTeleportingEnabled());
	}

	@Test
	void tpallAndTphereBringPlayers() {
		Player steve = at(join("Steve", "tpall", "tphere"), 5, 64, 5, 0, 0);
		Player bob = join("Bob");
		Player carl = join("Carl");
		steve.chat("/tpall");
		assertEquals(5, x(bob));
		assertEquals(5, x(carl));
		at(steve, 9, 64, 9, 0, 0).chat("/tphere Bob");
		assertEquals(9, x(bob));
		assertEquals("Steve has teleported you to him!", last(bob));
		// Steve and Bob both stand at X 9 now, so Carl reaching X 9 shows only that /tpall with a
		// name still moves Carl.
		steve.chat("/tpall Bob");
		assertEquals(9, x(carl));
	}

	@Test
	void tpthereNeedsTwoAirBlocks() {
		// Stone at Y 65, Z 3 is the target; Bob lands on it at Y 66, where the two blocks at Y 66
		// and Y 67 are air.
		block(0, 65, 3).setType(Material.STONE);
		Player steve = facing(join("Steve", "tpthere"));
		Player bob = join("Bob");
		steve.chat("/tpthere Bob");
		assertEquals(66, bob.getLocation().getBlockY());
		assertEquals(3, bob.getLocation().getBlockZ());
		// Stone at Y 67 leaves only one air block above the target, so Bob, reset to Z 0, is not
		// moved.
		block(0, 67, 3).setType(Material.STONE);
		at(bob, 0, 64, 0, 0, 0);
		steve.chat("/tpthere Bob");
		assertEquals(0, bob.getLocation().getBlockZ());
	}
}
