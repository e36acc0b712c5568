// Stand-in for the Bukkit API: a player's 36 slots, the first one held in hand, and four armour slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private ItemStack helmet, chestplate, leggings, boots;

	public PlayerInventory() {
		super(36);
	}

	/** An empty hand holds AIR, as in the game. */
	public ItemStack getItemInHand() {
		// The hand is always slot 0 in this stub, where Bukkit uses the selected hotbar slot.
		return slots[0] != null ? slots[0] : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack item) {
		slots[0] = item;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
}
