/*
 * Checks warps end to end through chat. It also checks, directly on LocationManager2, that two
 * managers sharing warps.yml but saving different worlds keep each other's entries.
 */
package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import nl.zensatra.okapicommands.managers.LocationManager2;

import org.bukkit.Location;
import org.bukkit.World;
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

	@Test
	void savingOneWorldKeepsTheOthersInTheSameFile() {
		String file = "plugins/OkapiCommands/warps.yml";
		World world = server.getWorld("world");
		World nether = server.addWorld("nether");
		LocationManager2 warps = new LocationManager2(file);
		warps.AddLocation("shop", new Location(world, 10, 64, 5));
		// The nether save below runs on a manager that never loaded the file, so shop still
		// reading X 10 afterwards shows that saving one world leaves other worlds' entries in the
		// file.
		warps.SaveAllLocations(world);
		LocationManager2 netherWarps = new LocationManager2(file);
		netherWarps.AddLocation("gate", new Location(nether, 3, 70, 3));
		netherWarps.SaveAllLocations(nether);
		warps = new LocationManager2(file);
		warps.LoadAllLocations(world);
		assertEquals(10, warps.getLocation("shop").getBlockX());
	}
}
