// Stand-in for the Bukkit API: an amount of one material, with its damage as durability.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * This stub has no equals or hashCode, so stacks compare by identity, unlike Bukkit's ItemStack.
 */
public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	@Override
	public ItemStack clone() {
		ItemStack stack = new ItemStack(type, amount);
		stack.durability = durability;
		return stack;
	}

	@Override
	public String toString() {
		return amount + " " + type + (durability != 0 ? " (damage " + durability + ")" : "");
	}
}
