/*
 * JUnit tests of listener effects on the Fixture server: chat filtering and muting, movement under
 * freeze and AFK, sign and bind clicks, damage and death, spawning, enderman pickup, and the block
 * listener's toggles. Config switches are tested by editing config.yml through config, which
 * restarts the server. Any player still needed is joined again after that.
 */
package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.ContainerBlock;
import org.bukkit.block.Sign;
import org.bukkit.entity.Creature;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ListenerTest extends Fixture {
	static void hurt(Player player, DamageCause cause, int damage) {
		// hurt sends a damage event with the given cause and amount through player.damage.
		player.damage(new EntityDamageEvent(player, cause, damage));
	}

	@Test
	void wordFilterStarsListedWordsUnlessSwitchedOff() throws IOException {
		join("Steve", "wordfilter").chat("/wordfilter add darn");
		// The word was added in lower case, but DARN is still replaced by four stars, so matching
		// ignores case.
		join("Bob").chat("oh DARN it");
		assertTrue(server.output.contains("[broadcast] <Bob> oh **** it"));
		config("Wordfilter: true", "Wordfilter: false");
		join("Bob").chat("oh darn");
		assertTrue(server.output.contains("[broadcast] <Bob> oh darn"));
	}

	@Test
	void mutedChatIsNotDelivered() {
		Player bob = join("Bob");
		join("Steve", "mute").chat("/mute Bob");
		bob.chat("hello");
		assertEquals("You are muted!", last(bob));
		assertFalse(server.output.contains("[broadcast] <Bob> hello"));
	}

	@Test
	void frozenPlayerCannotMoveAndAfkPlayerIsBack() {
		Player bob = join("Bob");
		Location away = new Location(bob.getWorld(), 9, 64, 9);
		join("Steve", "freeze").chat("/freeze Bob");
		// move returns false when the listener cancels the move, and the player stays at x 0.
		assertFalse(server.move(bob, away));
		assertEquals(0, bob.getLocation().getBlockX());
		Player carl = join("Carl");
		// AFK is set directly on the settings, and the first move clears it and tells the player.
		plugin.getPlayerSettings(carl).setAfk(true);
		assertTrue(server.move(carl, away));
		assertEquals("You are now back!", last(carl));
	}

	void sign(Player player, String... lines) {
		// The sign stands at 0 65 2, the first block in the facing player's view, so the click
		// hits it. Each line is written through the block's state.
		block(0, 65, 2).setType(Material.SIGN_POST);
		for (int i = 0; i < lines.length; i++)
			((Sign) block(0, 65, 2).getState()).setLine(i, lines[i]);
		server.click(facing(player));
	}

	@Test
	void signsRunTheirCommands() {
		Player steve = join("Steve", "*");
		at(steve, 7, 64, 7, 0, 0).chat("/setwarp shop");
		at(steve, 9, 64, 9, 0, 0).chat("/sethome cabin");
		sign(steve, "[warp]", "shop");
		assertEquals(7, steve.getLocation().getBlockX());
		sign(steve, "[home]", "cabin");
		assertEquals(9, steve.getLocation().getBlockX());
		sign(steve, "[nope]");
		assertEquals("That command does not exist!", last(steve));
		sign(steve, "[time]", "night");
		// The night sign must set the world clock to exactly the value the test expects.
		assertEquals(380000L, steve.getWorld().getTime());
		sign(steve, "[weather]", "storm");
		assertTrue(steve.getWorld().hasStorm());
		steve.setHealth(3);
		sign(steve, "[heal]");
		assertEquals(20, steve.getHealth());
		sign(steve, "[item]", "dirt");
		assertEquals(Material.DIRT, steve.getItemInHand().getType());
		// The chest sits under the sign, and the fillcontainer sign fills it with full stacks.
		block(0, 64, 2).setType(Material.CHEST);
		sign(steve, "[fillcontainer]", "stone");
		assertEquals(64, ((ContainerBlock) block(0, 64, 2).getState()).getInventory().getItem(26).getAmount());
		sign(steve, "[fillcontainer]", "999");
		assertEquals("That item does not exist!", last(steve));
	}

	@Test
	void longArmsAndBindsWorkOnAClickInTheAir() {
		Player steve = join("Steve", "item", "hunger");
		steve.chat("/item stone 5");
		plugin.getPlayerSettings(steve).setLongArms(true);
		block(0, 65, 10).setType(Material.STONE);
		// With long arms, a click in the air toward the stone at z 10 places a block at z 9 and
		// uses one from the stack of 5.
		server.click(facing(steve));
		assertEquals(Material.STONE, block(0, 65, 9).getType());
		assertEquals(4, steve.getItemInHand().getAmount());
		steve.setItemInHand(new ItemStack(Material.STICK, 1));
		// A bind maps the held material to a command with its arguments. The stick click runs
		// hunger instead, and no block appears at z 8.
		plugin.getPlayerSettings(steve).getBinds().put(Material.STICK, new String[] { "hunger" });
		steve.setFoodLevel(3);
		server.click(facing(steve));
		assertEquals(20, steve.getFoodLevel());
		assertEquals(Material.AIR, block(0, 65, 8).getType());
	}

	@Test
	void damageRulesFromConfig() throws IOException {
		// Fall damage of 5 takes health from 20 to 15.
		hurt(join("Bob"), DamageCause.FALL, 5);
		assertEquals(15, server.getPlayer("Bob").getHealth());
		config("fall: true", "fall: false");
		Player bob = join("Bob");
		hurt(bob, DamageCause.FALL, 5);
		hurt(bob, DamageCause.LAVA, 5);
		// With fall damage off, only the lava hit counts, so the rejoined player is at 15.
		assertEquals(15, bob.getHealth());
		config("Damage-Enabled: true", "Damage-Enabled: false");
		bob = join("Bob");
		hurt(bob, DamageCause.LAVA, 5);
		// With all damage switched off, lava leaves health at 20.
		assertEquals(20, bob.getHealth());
	}

	@Test
	void godModeCancelsDamageAndHunger() throws IOException {
		Files.createDirectories(Path.of("plugins/OkapiCommands/Players/Steve"));
		// God mode is written into the player's own config.yml before joining, so the setting is
		// read on join.
		Files.writeString(Path.of("plugins/OkapiCommands/Players/Steve/config.yml"), "Admin:\n  GodMode: true\n");
		Player steve = join("Steve");
		Player bob = join("Bob");
		hurt(steve, DamageCause.LAVA, 5);
		server.hunger(steve);
		server.hunger(bob);
		assertEquals(20, steve.getHealth());
		assertEquals(20, steve.getFoodLevel());
		// The same hunger tick drops the other player from 20 to 19, but leaves the god-mode
		// player's food unchanged.
		assertEquals(19, bob.getFoodLevel());
	}

	@Test
	void instantKillHitDoesTwentyFromTheFirstHit() {
		Player steve = join("Steve", "instantkill");
		Player bob = join("Bob");
		Player carl = join("Carl");
		// This hit lands before the toggle and takes 1, so the fall hit of 1 later leaves 18,
		// which shows the toggle applies only to later hits.
		carl.damage(1, steve);
		steve.chat("/instantkill");
		bob.damage(1, steve);
		assertTrue(bob.messages.contains("Haha! You died!"));
		hurt(carl, DamageCause.FALL, 1);
		assertEquals(18, carl.getHealth());
	}

	@Test
	void deathStoresBackAndSendsDeathMessages() {
		Player steve = at(join("Steve", "back"), 10, 64, 10, 0, 0);
		// Death stores the place of death as back only for a player holding the back node. The
		// other player's back stays null.
		hurt(steve, DamageCause.FIRE, 20);
		assertTrue(steve.messages.contains("Haha! You died!"));
		assertTrue(server.output.contains("[broadcast] Steve has died!"));
		assertEquals(10, plugin.getPlayerSettings(steve).getBack().getBlockX());
		Player bob = at(join("Bob"), 10, 64, 10, 0, 0);
		hurt(bob, DamageCause.FIRE, 20);
		assertEquals(null, plugin.getPlayerSettings(bob).getBack());
	}

	long count(CreatureType type) {
		// Counts only creatures of that type in world.
		return server.getWorld("world").getEntities().stream()
				.filter(e -> e instanceof Creature && ((Creature) e).getCreatureType() == type).count();
	}

	@Test
	void switchedOffMobsDoNotSpawn() throws IOException {
		// With pig switched off, both pig spawns are blocked, while cows still spawn.
		config("pig: true", "pig: false");
		Player steve = down(join("Steve", "spawnmob"));
		steve.chat("/spawnmob pig 2");
		steve.chat("/spawnmob cow 2");
		assertEquals(0, count(CreatureType.PIG));
		assertEquals(2, count(CreatureType.COW));
	}

	@Test
	void endermanPickupOnlyWhenAllowed() throws IOException {
		// Pickup is off by default, so the stone stays. Switching it on turns the block into air.
		server.endermanPickup(block(3, 63, 3));
		assertEquals(Material.STONE, block(3, 63, 3).getType());
		config("EndermanPickup: false", "EndermanPickup: true");
		server.endermanPickup(block(3, 63, 3));
		assertEquals(Material.AIR, block(3, 63, 3).getType());
	}

	@Test
	void instantMineBreaksAtOnce() {
		Player steve = down(join("Steve", "instantmine"));
		// Without the toggle one dig leaves the stone. After /instantmine the same dig breaks it
		// at once.
		server.dig(steve);
		assertEquals(Material.STONE, block(0, 63, 0).getType());
		steve.chat("/instantmine");
		server.dig(steve);
		assertEquals(Material.AIR, block(0, 63, 0).getType());
	}

	@Test
	void infiniteBlocksKeepTheStack() {
		Player steve = join("Steve", "item", "infiniteblocks");
		steve.chat("/item stone 10");
		server.place(steve, block(2, 64, 2));
		// The first placement uses one from the 10. With infinite blocks on, the block is placed
		// and the stack stays at 9.
		assertEquals(9, steve.getItemInHand().getAmount());
		steve.chat("/infiniteblocks");
		server.place(steve, block(3, 64, 3));
		assertEquals(Material.STONE, block(3, 64, 3).getType());
		assertEquals(9, steve.getItemInHand().getAmount());
	}
}
