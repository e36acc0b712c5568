// Stand-in for the Bukkit API: a player places the item in hand; unless cancelled the stack then shrinks by one.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
	private final Player player;
	private final ItemStack itemInHand;

	public BlockPlaceEvent(Player player, ItemStack itemInHand) {
		super(Type.BLOCK_PLACE);
		this.player = player;
		this.itemInHand = itemInHand;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
