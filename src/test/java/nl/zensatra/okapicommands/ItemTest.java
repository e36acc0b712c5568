/*
 * JUnit tests of item, inventory, health, food and money commands on the fresh Fixture server.
 * They check inventory slots, item types and amounts, or numbers in settings, rather than only the
 * replies. Blocks are set up through block, and facing aims the player along +z so commands that
 * act on the block in view hit it.
 */
package nl.zensatra.okapicommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.ContainerBlock;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Items, inventories, health, food and money. */
class ItemTest extends Fixture {
	@Test
	void armorTypesAndOtherPlayers() {
		Player steve = join("Steve", "armor");
		// /armor with no argument lists the types. A type fills every armor slot, and an unknown
		// type is refused.
		steve.chat("/armor");
		assertEquals("Armor types: Diamond, Gold, Iron, Leather", last(steve));
		steve.chat("/armor iron");
		assertEquals(Material.IRON_HELMET, steve.getInventory().getHelmet().getType());
		assertEquals(Material.IRON_BOOTS, steve.getInventory().getBoots().getType());
		steve.chat("/armor stone");
		assertEquals("That armor type does not exist!", last(steve));
		Player bob = join("Bob", "armor", "armor.other");
		// The sender lacks armor.other, so the target's chestplate stays empty. The other player
		// holds it and can arm the sender.
		steve.chat("/armor Bob gold");
		assertNull(bob.getInventory().getChestplate());
		bob.chat("/armor Steve diamond");
		assertEquals(Material.DIAMOND_LEGGINGS, steve.getInventory().getLeggings().getType());
	}

	@Test
	void itemByNameOrIdWithAmount() {
		Player steve = join("Steve", "item");
		steve.chat("/item 1");
		// An item id alone gives a full stack of 64.
		assertEquals("You spawned 64 stone!", last(steve));
		steve.chat("/item 999");
		assertEquals("That item does not exist!", last(steve));
		steve.chat("/item dirt 5");
		// Stone already fills slot 0, so the 5 dirt land in slot 1.
		assertEquals(5, steve.getInventory().getItem(1).getAmount());
		steve.chat("/item 999 5");
		assertEquals("That item does not exist!", last(steve));
		steve.chat("/item nope");
		assertEquals("That item does not exist!", last(steve));
		steve.chat("/item dirt x");
		assertEquals("You entered a invalid amount!", last(steve));
	}

	@Test
	void giveallGivesEveryone() {
		Player steve = join("Steve", "giveall");
		Player bob = join("Bob");
		steve.chat("/giveall dirt 5");
		// giveall gives the stack to every player, the sender included.
		assertEquals(5, bob.getItemInHand().getAmount());
		assertEquals(Material.DIRT, steve.getItemInHand().getType());
		assertTrue(server.output.contains("[broadcast] Free dirt for everyone!"));
		steve.chat("/giveall dirt x");
		assertEquals("You entered a invalid amount!", last(steve));
		steve.chat("/giveall 999");
		steve.chat("/giveall 999 5");
		// An unknown item, with or without an amount, must not end in an exception in the server
		// output.
		assertFalse(server.output.stream().anyMatch(line -> line.contains("Unhandled exception")));
	}

	@Test
	void clearinventoryOwnAndOtherWithItsNode() {
		Player steve = join("Steve", "item", "clearinventory");
		Player bob = join("Bob", "item", "clearinventory", "clearinventory.other");
		steve.chat("/item dirt");
		bob.chat("/item dirt");
		// Clearing someone else's inventory needs clearinventory.other. Clearing your own does not
		// touch the other player's items, and the cleared player is told who did it.
		steve.chat("/clearinventory Bob");
		assertEquals("You don't have permission to do that!", last(steve));
		steve.chat("/clearinventory");
		assertEquals(Material.AIR, steve.getItemInHand().getType());
		assertEquals(Material.DIRT, bob.getItemInHand().getType());
		bob.chat("/item dirt");
		steve.chat("/item dirt");
		bob.chat("/clearinventory Steve");
		assertEquals("Bob cleared your inventory", last(steve));
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	void fillcontainerFillsBothHalvesOfAChest() {
		// The two chests form one double chest at z 3 and 4. The facing player looks along +z at
		// eye height, so the first block in view is the chest at z 3.
		block(0, 65, 3).setType(Material.CHEST);
		block(0, 65, 4).setType(Material.CHEST);
		Player steve = facing(join("Steve", "fillcontainer"));
		steve.chat("/fillcontainer dirt");
		for (int z = 3; z <= 4; z++) {
			// Slot 26 is the last slot of each 27-slot chest half, so a full stack there shows
			// that both halves were filled.
			ItemStack stack = ((ContainerBlock) block(0, 65, z).getState()).getInventory().getItem(26);
			assertEquals(Material.DIRT, stack.getType());
			assertEquals(64, stack.getAmount());
		}
		steve.chat("/fillcontainer 999");
		assertEquals("That item does not exist!", last(steve));
		steve.chat("/fillcontainer nope");
		assertEquals("That item does not exist!", last(steve));
		// With the chests gone, nothing in view is a container, so the command says so.
		block(0, 65, 3).setType(Material.AIR);
		block(0, 65, 4).setType(Material.AIR);
		steve.chat("/fillcontainer dirt");
		assertEquals("That is not a container you are aiming at!", last(steve));
	}

	@Test
	void healAndHunger() {
		Player steve = join("Steve", "heal", "hunger");
		Player bob = join("Bob");
		bob.setHealth(3);
		bob.setFoodLevel(3);
		bob.setFireTicks(50);
		// Healing another player also sets health back to 20 and puts out fire.
		steve.chat("/heal Bob");
		assertEquals(20, bob.getHealth());
		assertEquals(0, bob.getFireTicks());
		assertEquals("You healed Bob!", last(steve));
		steve.chat("/heal Nobody");
		assertEquals("That player does not exist!", last(steve));
		steve.setFoodLevel(2);
		steve.chat("/hunger");
		assertEquals(20, steve.getFoodLevel());
		// /hunger works on yourself, but aiming it at another player needs a node this player
		// lacks.
		steve.chat("/hunger Bob");
		assertEquals("You don't have permission to do that!", last(steve));
	}

	@Test
	void invseeShowsAndRestores() {
		Player steve = join("Steve", "item", "invsee");
		Player bob = join("Bob", "item");
		steve.chat("/item stone");
		bob.chat("/item dirt");
		// invsee swaps in the other inventory until a plain /invsee restores your own. Each state
		// refuses being entered twice.
		steve.chat("/invsee Bob");
		assertEquals(Material.DIRT, steve.getItemInHand().getType());
		steve.chat("/invsee Bob");
		assertEquals("You are already watching someones inventory!", last(steve));
		steve.chat("/invsee");
		assertEquals(Material.STONE, steve.getItemInHand().getType());
		steve.chat("/invsee");
		assertEquals("You are not watching someones inventory now!", last(steve));
	}

	@Test
	void maxstackAndRepair() {
		Player steve = join("Steve", "item", "maxstack", "repair");
		steve.chat("/item dirt 5");
		// maxstack raises the 5 dirt in hand to 64.
		steve.chat("/maxstack");
		assertEquals(64, steve.getItemInHand().getAmount());
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemStack pick = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		sword.setDurability((short) 50);
		pick.setDurability((short) 50);
		steve.setItemInHand(sword);
		steve.getInventory().addItem(pick);
		// /repair without "all" resets only the item in hand, so the pickaxe keeps its 50 damage
		// until /repair all.
		steve.chat("/repair");
		assertEquals(0, sword.getDurability());
		assertEquals(50, steve.getInventory().getItem(1).getDurability());
		steve.chat("/repair all");
		assertEquals(0, steve.getInventory().getItem(1).getDurability());
	}

	@Test
	void payMovesMoneyWhenThereIsEnough() {
		Player steve = join("Steve", "pay");
		Player bob = join("Bob");
		// A 30 payment leaves 70 and 130, so both players start with 100.
		steve.chat("/pay Bob 30");
		assertEquals(70.0, plugin.getEconomySettings(steve).getMoney());
		assertEquals(130.0, plugin.getEconomySettings(bob).getMoney());
		assertEquals("You have received 30.0 from Steve!", last(bob));
		steve.chat("/pay Bob 500");
		assertEquals("You don't have enough money!", last(steve));
		// A negative amount gets the same refusal as one that is not a number.
		steve.chat("/pay Bob -5");
		assertEquals("Enter a valid integer", last(steve));
		steve.chat("/pay Bob x");
		assertEquals("Enter a valid integer", last(steve));
	}
}
