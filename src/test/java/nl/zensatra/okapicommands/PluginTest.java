/*
 * Exercises the plug-in's life cycle and server-facing behaviour: the default config written on
 * enable, what survives a restart, join and quit handling, command logging, the permission gate
 * and the plugin command. Tests act as players through the fixture and check the server's output
 * list, the players' messages and files under the plug-in's folder.
 */
package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PluginTest extends Fixture {
	@Test
	void enableWritesEveryDefaultKeyWithItsHeader() throws IOException {
		String config = read("config.yml");
		assertTrue(config.startsWith("# OkapiCommands Main Settings #"));
		// The key is passed as the failure message, so a failing run names the missing line.
		for (String key : new String[] { "Damage-Enabled: true", "entityattack: true", "pigzombie: true",
				"Command-Logging: true", "Wordfilter: true", "Motd: This is a motd.", "SpawnMob: 10",
				"EndermanPickup: false" })
			assertTrue(config.contains(key), key);
	}

	@Test
	void stopSavesAndNextStartReadsBack() {
		Player steve = join("Steve", "*");
		join("Bob");
		at(steve, 5, 64, 6, 0, 0).chat("/sethome");
		steve.chat("/sethome cabin");
		steve.chat("/setwarp shop");
		steve.chat("/setjail cell");
		// Steve pays 30 to Bob; the 70 and 130 read after the restart imply both started with 100
		// (100 - 30 and 100 + 30).
		steve.chat("/pay Bob 30");
		steve.chat("/instantkill");
		steve.chat("/tptoggle");
		steve.chat("/wordfilter add darn");
		steve.chat("/banip 1.2.3.4");
		// Carl never joined; the ban is by name alone.
		steve.chat("/ban Carl");
		// Everything asserted after this point must have been saved at stop and read back at
		// start.
		restart();
		// Steve joins again so that his settings are looked up for the new player object.
		steve = join("Steve");
		PlayerSettings settings = plugin.getPlayerSettings(steve);
		assertEquals(5, settings.getHome().getBlockX());
		assertEquals(6, settings.getHomeManager().getLocation("cabin").getBlockZ());
		assertEquals(70.0, settings.getEconomySettings().getMoney());
		assertTrue(settings.isInstantKill());
		assertFalse(settings.isTeleportingEnabled());
		assertEquals(130.0, plugin.getEconomySettings(join("Bob")).getMoney());
		assertTrue(plugin.getWarpManager(steve.getWorld()).exists("shop"));
		assertTrue(plugin.getJailManager(steve.getWorld()).exists("cell"));
		assertTrue(plugin.getWordFilter().contains("darn"));
		assertTrue(plugin.getIpBanFilter().contains("1.2.3.4"));
		// Banned as Carl and found as carl, so the ban filter holds names in lower case.
		assertTrue(plugin.getBanFilter().contains("carl"));
	}

	@Test
	void joinGreetsAndShowsMotdAndList() {
		Player steve = join("Steve", "motd", "list");
		assertEquals("Welcome, Steve!", steve.messages.get(0));
		assertTrue(steve.messages.contains("This is a motd."));
		// The 20 is the stub server's fixed player limit.
		assertTrue(steve.messages.contains("Online Players(1/20): Steve"));
		assertTrue(server.output.contains("[broadcast] Steve has joined the server!"));
		Player bob = join("Bob");
		// Without motd and list, Bob gets two lines: the welcome and his own join broadcast, which
		// Server.join sends after adding him to the players.
		assertEquals(2, bob.messages.size());
	}

	@Test
	void bannedAddressIsRefusedWithTheKickAlone() {
		join("Steve", "banip").chat("/banip 10.0.0.4");
		// Lines printed before Alex's join are cut off, so only what his join printed is compared.
		int before = server.output.size();
		join("Alex");
		// The kick alone means the join broadcast was skipped because Alex was no longer listed,
		// and the quit event left an empty or null message.
		assertEquals(List.of("[kick Alex] Your ip is banned from this server!"),
				server.output.subList(before, server.output.size()));
		assertNull(server.getPlayer("Alex"));
		assertFalse(new File("plugins/OkapiCommands/Players/Alex").exists());
	}

	@Test
	void quitBroadcastsAndSavesThePlayer() throws IOException {
		Player steve = join("Steve", "sethome");
		steve.chat("/sethome");
		server.quit(steve);
		assertTrue(server.output.contains("[broadcast] Steve has left the server!"));
		assertTrue(read("Players/Steve/config.yml").contains("HasHome: true"));
	}

	@Test
	void commandsAreLogged() throws IOException {
		join("Steve", "motd").chat("/motd");
		assertTrue(server.output.contains("[SEVERE] [OKAPICOMMANDS] Steve has used command: /motd"));
		// The line logged by the first /motd is still covered by this assertFalse, so it holds
		// only if config leaves a fresh server output.
		config("Command-Logging: true", "Command-Logging: false");
		join("Steve").chat("/motd");
		assertFalse(server.output.contains("[SEVERE] [OKAPICOMMANDS] Steve has used command: /motd"));
	}

	@Test
	void commandWithoutItsNodeIsRefused() {
		Player steve = join("Steve");
		steve.setHealth(5);
		steve.chat("/heal");
		assertEquals("You don't have permission to do that!", last(steve));
		assertEquals(5, steve.getHealth());
	}

	@Test
	void pluginListsAndSwitchesPlugins() {
		Player steve = join("Steve", "plugin");
		steve.chat("/plugin list");
		assertTrue(steve.messages.contains("Enabled Plugins: PermissionsEx, OkapiCommands, "));
		steve.chat("/plugin enable OkapiCommands");
		assertEquals("That plugin is already enabled!", last(steve));
		steve.chat("/plugin disable Nope");
		assertEquals("That plugin does not exist!", last(steve));
	}

	@Test
	void pluginSwitchesThroughTheServer() {
		Player steve = join("Steve", "plugin");
		steve.chat("/plugin disable PermissionsEx");
		steve.chat("/plugin list");
		assertEquals("Disabled Plugins: PermissionsEx, ", last(steve));
		steve.chat("/plugin enable PermissionsEx");
		assertEquals("You enabled PermissionsEx!", last(steve));
		steve.chat("/plugin reload OkapiCommands");
		assertEquals("You reloaded OkapiCommands!", last(steve));
		assertNotNull(plugin.getPlayerSettings(steve));
		// One welcome after the reload shows the join listener was not registered twice.
		assertEquals(1, Collections.frequency(join("Bob").messages, "Welcome, Bob!"));
	}
}
