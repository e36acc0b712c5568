/*
 * JUnit tests of chat commands, run by players on the fresh Fixture server. Each test compares the
 * newest message a player holds, or a broadcast line in the server output, with exact text. Many
 * expected texts end in a space because the message is built from the words after the command or
 * target.
 */
package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Broadcasts, private messages, spying, whispers and rolls. */
class ChatTest extends Fixture {
	@Test
	void broadcastGodsaysSayAndMotd() {
		// Each broadcast command adds its own bracketed prefix, and /motd replies with the message
		// text the test expects.
		Player steve = join("Steve", "broadcast", "godsays", "say", "motd");
		steve.chat("/broadcast hi all");
		steve.chat("/godsays behave");
		steve.chat("/say restart soon");
		assertTrue(server.output.contains("[broadcast] [Broadcast] hi all "));
		assertTrue(server.output.contains("[broadcast] [God] behave "));
		assertTrue(server.output.contains("[broadcast] [Server] restart soon "));
		steve.chat("/motd");
		assertEquals("This is a motd.", last(steve));
	}

	@Test
	void msgReachesTheTargetAndSpies() {
		Player steve = join("Steve", "msg");
		Player bob = join("Bob");
		Player carl = join("Carl", "spy");
		// A player who has run /spy gets a copy of every /msg, formatted with both sender and
		// target.
		carl.chat("/spy");
		steve.chat("/msg Bob hi there");
		assertEquals("[Steve > You] hi there ", last(bob));
		assertEquals("[You > Bob] hi there ", last(steve));
		assertEquals("[Steve > Bob] hi there ", last(carl));
		carl.chat("/spy");
		steve.chat("/msg Bob again");
		// The spy's newest message is still the reply to the second /spy, so the later /msg sent
		// no copy.
		assertEquals("You are not spying anymore!", last(carl));
		steve.chat("/msg Steve hi");
		assertEquals("You can't message yourself!", last(steve));
	}

	@Test
	void replyAnswersTheLastMessager() {
		Player steve = join("Steve", "reply");
		Player bob = join("Bob", "msg");
		// /reply with no earlier message is refused. After a /msg it answers whoever sent that
		// message.
		steve.chat("/reply hello");
		assertEquals("Nobody messaged you yet! Forever alone!", last(steve));
		bob.chat("/msg Steve hi");
		steve.chat("/reply hello");
		assertEquals("[Steve > You] hello ", last(bob));
	}

	@Test
	void ignoredSendersAreRefused() {
		Player steve = join("Steve", "msg", "reply");
		Player bob = join("Bob", "ignore", "msg");
		bob.chat("/msg Steve hi");
		// An ignored player is refused by both /msg and /reply, and ignoring the same player twice
		// is refused.
		bob.chat("/ignore Steve");
		bob.chat("/ignore Steve");
		assertEquals("You are already ignoring this player!", last(bob));
		steve.chat("/msg Bob hi");
		assertEquals("Bob is ignoring you!", last(steve));
		steve.chat("/reply hi");
		assertEquals("Bob is ignoring you!", last(steve));
	}

	@Test
	void whisperReachesPlayersInRangeUpToOneHundred() {
		Player steve = join("Steve", "whisper");
		Player bob = at(join("Bob"), 100, 64, 0, 0, 0);
		Player carl = at(join("Carl"), 200, 64, 0, 0, 0);
		// The range is inclusive: the player 100 blocks away hears the whisper and the one at 200
		// does not. The reply counts the players reached, a range over 100 is refused, and a range
		// that is not a number is rejected.
		steve.chat("/whisper 100 psst");
		assertEquals("[Steve] psst ", last(bob));
		assertFalse(carl.messages.contains("[Steve] psst "));
		assertEquals("You have send your message to 1 other players!", last(steve));
		steve.chat("/whisper 101 psst");
		assertEquals("The maximum range you can choose is 100, Bitch!", last(steve));
		steve.chat("/whisper far psst");
		assertEquals("Enter a valid range!", last(steve));
	}

	@Test
	void rollTellsPlayersNearby() {
		Player steve = join("Steve", "roll");
		Player bob = at(join("Bob"), 10, 64, 0, 0, 0);
		// With one number the roll is between 1 and that number, so /roll 1 always gives 1. Nearby
		// players are told the result.
		steve.chat("/roll 1");
		assertEquals("You rolled 1!", last(steve));
		assertEquals("Steve rolled 1. He rolled between 1 and 1.", last(bob));
		// A minimum equal to the maximum is refused here, not only a higher one.
		steve.chat("/roll 4 4");
		assertEquals("Your minimal can't be higher then your maximal!", last(steve));
		steve.chat("/roll -1");
		assertEquals("You can't roll below zero!", last(steve));
		for (int i = 0; i < 50; i++) {
			steve.chat("/roll");
			// All non-digits are stripped from the reply to read the number, so /roll with no
			// arguments is checked to stay within 1 to 100 over 50 tries.
			int roll = Integer.parseInt(last(steve).replaceAll("\\D", ""));
			assertTrue(roll >= 1 && roll <= 100, last(steve));
		}
	}
}
