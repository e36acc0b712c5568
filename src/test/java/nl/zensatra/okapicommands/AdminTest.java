/*
 * JUnit tests that drive admin commands by chatting them as joined players, then check the
 * players' messages, lines in the server output, or plugin state. Each test starts on the fresh
 * server that Fixture boots. join grants only the listed okapicommands nodes, so a test also shows
 * which node a command needs. Because last returns the newest message, most assertions check the
 * reply to the command just before them.
 */
package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Bans, kicks, kills, freezing, muting, logging and the server lists. */
class AdminTest extends Fixture {
	@Test
	void banKicksAndRefusesTheNameAfterwards() {
		// A ban kicks the online player and also turns away a later join under that name. The
		// rejected player never appears in getPlayer.
		Player steve = join("Steve", "ban");
		join("Bob");
		steve.chat("/ban Bob");
		assertTrue(server.output.contains("[kick Bob] You have been banned from the server, Bitch!"));
		join("Bob");
		assertTrue(server.output.contains("[kick Bob] You are banned from this server!"));
		assertNull(server.getPlayer("Bob"));
		// A name that never joined can still be banned. The reply shows it lower-cased, and
		// banning it again is refused as a duplicate.
		steve.chat("/ban Carl");
		assertEquals("You have banned carl from the server!", last(steve));
		steve.chat("/ban Carl");
		assertEquals("That player is already banned!", last(steve));
	}

	@Test
	void unbanLiftsTheBanOfAnOfflinePlayer() {
		// After unban the name can join again. Unbanning a name that was never banned is refused.
		Player steve = join("Steve", "ban", "unban");
		join("Bob");
		steve.chat("/ban Bob");
		steve.chat("/unban Bob");
		assertEquals("You have unbanned Bob!", last(steve));
		assertNotNull(join("Bob"));
		assertNotNull(server.getPlayer("Bob"));
		steve.chat("/unban Carl");
		assertEquals("That player is not banned!", last(steve));
	}

	@Test
	void banipOfAnOnlinePlayerAndUnbanip() {
		// join builds the player's address from the length of the name, so the banned three-letter
		// player's address ends in 3, and that is the entry the IP filter holds.
		Player steve = join("Steve", "banip", "unbanip");
		join("Bob");
		steve.chat("/banip Bob");
		assertTrue(server.output.contains("[kick Bob] Reason: Your ip has been banned from this server!"));
		assertTrue(plugin.getIpBanFilter().contains("10.0.0.3"));
		steve.chat("/unbanip 10.0.0.3");
		assertEquals("You removed 10.0.0.3 from your ipban list!", last(steve));
		assertNotNull(join("Bob"));
		// server.join with an explicit address bans that address. The second join from the same
		// address is refused, so no player is found afterwards.
		server.join("Dave", "127.0.0.1");
		steve.chat("/banip Dave");
		assertTrue(plugin.getIpBanFilter().contains("127.0.0.1"));
		server.join("Dave", "127.0.0.1");
		assertNull(server.getPlayer("Dave"));
	}

	@Test
	void kickWithReasonButNotYourself() {
		Player steve = join("Steve", "kick");
		join("Bob");
		// The expected reason ends in a space, because the text is built from the words after the
		// target name.
		steve.chat("/kick Bob being rude");
		assertTrue(server.output.contains("[kick Bob] Reason: being rude "));
		assertTrue(server.output.contains("[broadcast] Bob got kicked! Reason: being rude "));
		steve.chat("/kick Steve");
		assertEquals("Why would you kick yourself ?", last(steve));
	}

	@Test
	void kickallSparesUnkickable() {
		Player steve = join("Steve", "kickall");
		join("Bob");
		join("Carl", "unkickable");
		steve.chat("/kickall bye");
		assertTrue(server.output.contains("[kick Bob] Everyone has been kicked from the server by Steve! Reason: bye "));
		// Two players stay online: the sender and the player holding unkickable.
		assertEquals(2, server.getOnlinePlayers().length);
	}

	@Test
	void killSelfAndOtherWithItsNode() {
		// kill.other gates killing someone else. The first player lacks it and is refused; the
		// second holds it and kills the first, who has then died twice.
		Player steve = join("Steve", "kill");
		Player bob = join("Bob", "kill", "kill.other");
		steve.chat("/kill Bob");
		assertEquals("You don't have permission to do that!", last(steve));
		steve.chat("/kill");
		assertTrue(steve.messages.contains("Haha! You died!"));
		bob.chat("/kill Steve");
		assertEquals(2, Collections.frequency(steve.messages, "Haha! You died!"));
	}

	@Test
	void killallKillsEveryoneElse() {
		Player steve = join("Steve", "killall");
		Player bob = join("Bob");
		// killall leaves the sender alive and broadcasts who ran it.
		steve.chat("/killall");
		assertTrue(bob.messages.contains("Haha! You died!"));
		assertFalse(steve.messages.contains("Haha! You died!"));
		assertTrue(server.output.contains("[broadcast] Everyone on the server has been killed by Steve!"));
	}

	@Test
	void killallWithAReasonOfManyWords() {
		Player steve = join("Steve", "killall");
		Player bob = join("Bob");
		// Every word after the command becomes part of the broadcast reason.
		steve.chat("/killall server wipe now");
		assertTrue(bob.messages.contains("Haha! You died!"));
		assertTrue(server.output.contains("[broadcast] Reason: server wipe now "));
	}

	@Test
	void freezeAndUnfreeze() {
		Player steve = join("Steve", "freeze", "unfreeze");
		Player bob = join("Bob");
		// Freezing yourself is refused with its own reply. A second freeze of the same player
		// reports that the player is already frozen, and after unfreeze that player can move
		// again.
		steve.chat("/freeze Steve");
		assertEquals("Why not freeze Cake instead ?", last(steve));
		steve.chat("/freeze Bob");
		steve.chat("/freeze Bob");
		assertEquals("Player is already frozen!", last(steve));
		steve.chat("/unfreeze Bob");
		assertTrue(server.move(bob, new Location(bob.getWorld(), 3, 64, 3)));
		steve.chat("/unfreeze Bob");
		assertEquals("Player is not frozen!", last(steve));
	}

	@Test
	void unmuteLetsChatThrough() {
		Player steve = join("Steve", "mute", "unmute");
		Player bob = join("Bob");
		steve.chat("/mute Bob");
		steve.chat("/unmute Bob");
		// After unmute the player's chat reaches the broadcast again, and a second unmute is
		// refused.
		bob.chat("hi again");
		assertTrue(server.output.contains("[broadcast] <Bob> hi again"));
		steve.chat("/unmute Bob");
		assertEquals("This player is not muted!", last(steve));
	}

	@Test
	void logSendsAnotherPlayersCommands() {
		Player steve = join("Steve", "log");
		Player bob = join("Bob", "motd");
		join("Carl", "unloggable");
		// Logging relays each command the target uses to the logger. A player holding unloggable
		// cannot be logged.
		steve.chat("/log Bob");
		bob.chat("/motd");
		assertEquals("Bob has used command: /motd", last(steve));
		steve.chat("/log Carl");
		assertEquals("You can't log this player!", last(steve));
	}

	@Test
	void forcecmdAndForcesay() {
		Player steve = join("Steve", "forcecmd", "forcesay");
		// The forced player holds heal, and health returns from 4 to 20. forcesay refuses text
		// starting with a slash, and an unknown target is reported.
		Player bob = join("Bob", "heal");
		bob.setHealth(4);
		steve.chat("/forcecmd Bob heal");
		assertEquals(20, bob.getHealth());
		steve.chat("/forcesay Bob hi there");
		assertTrue(server.output.contains("[broadcast] <Bob> hi there "));
		steve.chat("/forcesay Bob /heal");
		assertEquals("You can't force a command with this command!", last(steve));
		steve.chat("/forcecmd Nobody heal");
		assertEquals("That player does not exist!", last(steve));
	}

	@Test
	void hideLeavesYouOutOfList() {
		Player steve = join("Steve", "hide");
		Player bob = join("Bob", "list");
		// hide broadcasts a leave line and drops the player from /list, so the count shows 1 of
		// 20. A second /hide broadcasts a join line.
		steve.chat("/hide");
		assertTrue(server.output.contains("[broadcast] Steve has left the game."));
		bob.chat("/list");
		assertEquals("Online Players(1/20): Bob", last(bob));
		steve.chat("/hide");
		assertTrue(server.output.contains("[broadcast] Steve has joined the game."));
	}

	@Test
	void listShowsOnlinePlayers() {
		join("Steve");
		Player bob = join("Bob", "list");
		bob.chat("/list");
		assertEquals("Online Players(2/20): Steve, Bob", last(bob));
	}

	@Test
	void ipOwnAndOtherWithItsNode() {
		Player steve = join("Steve", "ip");
		join("Bob", "ip", "ip.other").chat("/ip Steve");
		assertEquals("The ip address from Steve is 10.0.0.5", last(server.getPlayer("Bob")));
		steve.chat("/ip");
		assertEquals("Your ip address is 10.0.0.5", last(steve));
		steve.chat("/ip Bob");
		assertEquals("You don't have permission to do that!", last(steve));
		server.join("Dave", "127.0.0.1");
		server.getPlayer("Bob").chat("/ip Dave");
		assertEquals("The ip address from Dave is 127.0.0.1", last(server.getPlayer("Bob")));
	}

	@Test
	void lastRepeatsTheLastCommand() {
		Player steve = join("Steve", "last", "heal");
		// /last before any other command has nothing to repeat. After /heal, /last heals again,
		// because Command never records /last itself.
		steve.chat("/last");
		assertEquals("You didn't use a command yet!", last(steve));
		steve.chat("/heal");
		steve.setHealth(2);
		steve.chat("/last");
		assertEquals(20, steve.getHealth());
	}

	@Test
	void whitelistAddEnableAndRemove() {
		Player steve = join("Steve", "whitelist");
		// Once the whitelist is enabled, only listed names can join. Removing a name twice is
		// refused, and disabling the whitelist lets anyone in again.
		steve.chat("/whitelist add Alex");
		assertEquals("U added Alex to the whitelist!", last(steve));
		steve.chat("/whitelist enable");
		assertNotNull(join("Alex"));
		assertNull(join("Dave"));
		steve.chat("/whitelist remove Alex");
		assertFalse(server.isWhitelisted("Alex"));
		steve.chat("/whitelist remove Alex");
		assertEquals("This player is not whitelisted!", last(steve));
		steve.chat("/whitelist disable");
		assertNotNull(join("Dave"));
	}

	@Test
	void wordfilterCommandsSwitchTheFilter() {
		Player steve = join("Steve", "wordfilter");
		// Adding the same word twice is refused. disable and enable switch the starring of chat,
		// and after remove and reload the filter no longer holds the word.
		steve.chat("/wordfilter add darn");
		steve.chat("/wordfilter add darn");
		assertEquals("That word is already in the list!", last(steve));
		steve.chat("/wordfilter disable");
		steve.chat("darn");
		assertTrue(server.output.contains("[broadcast] <Steve> darn"));
		steve.chat("/wordfilter enable");
		steve.chat("darn");
		assertTrue(server.output.contains("[broadcast] <Steve> ****"));
		steve.chat("/wordfilter remove darn");
		steve.chat("/wordfilter reload");
		assertFalse(plugin.getWordFilter().contains("darn"));
	}
}
