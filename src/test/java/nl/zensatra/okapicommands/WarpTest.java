package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class WarpTest extends Fixture {
	@Test
	void setwarpThenWarpMovesThePlayer() {
		Player steve = join("Steve", "setwarp", "warp");
		at(steve, 10, 64, 5, 0, 0).chat("/setwarp shop");
		at(steve, 0, 64, 0, 0, 0).chat("/warp shop");
		assertEquals("You warped to: shop", last(steve));
		assertEquals(10, steve.getLocation().getBlockX());
		assertEquals(5, steve.getLocation().getBlockZ());
	}
}
