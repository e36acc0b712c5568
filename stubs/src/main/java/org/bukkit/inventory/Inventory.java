// Stand-in for the Bukkit API: a fixed number of item slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	protected ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void setContents(ItemStack[] items) {
		slots = new ItemStack[slots.length];
		System.arraycopy(items, 0, slots, 0, Math.min(items.length, slots.length));
	}

	/** Fills stacks of the same type up to their size, then empty slots; gives back what did not fit. */
	public List<ItemStack> addItem(ItemStack... items) {
		List<ItemStack> left = new ArrayList<ItemStack>();
		for (ItemStack item : items) {
			int amount = item.getAmount();
			int max = item.getType().getMaxStackSize();
			for (int i = 0; i < slots.length && amount > 0; i++) {
				if (slots[i] != null && slots[i].getType() == item.getType() && slots[i].getAmount() < max) {
					int moved = Math.min(amount, max - slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int i = 0; i < slots.length && amount > 0; i++) {
				if (slots[i] == null) {
					slots[i] = item.clone();
					slots[i].setAmount(Math.min(amount, max));
					amount -= slots[i].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(amount);
				left.add(rest);
			}
		}
		// Bukkit's addItem gives a HashMap from argument index to leftover stack, not a list.
		return left;
	}

	/**
	 * This stub matches slots by identity, where Bukkit removes every stack equal to the item.
	 */
	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++)
			if (slots[i] == item)
				slots[i] = null;
	}

	public void clear() {
		slots = new ItemStack[slots.length];
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (ItemStack item : slots)
			if (item != null)
				text.append(text.length() == 0 ? "" : ", ").append(item);
		return text.length() == 0 ? "empty" : text.toString();
	}
}
