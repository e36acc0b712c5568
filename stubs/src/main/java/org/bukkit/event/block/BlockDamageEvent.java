// Stand-in for the Bukkit API: a player hits a block; with insta-break it breaks at once.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockDamageEvent extends Event {
	private final Player player;
	private final Block block;
	private boolean instaBreak;

	public BlockDamageEvent(Player player, Block block, boolean instaBreak) {
		super(Type.BLOCK_DAMAGE);
		this.player = player;
		this.block = block;
		this.instaBreak = instaBreak;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlock() {
		return block;
	}

	public boolean getInstaBreak() {
		return instaBreak;
	}

	public void setInstaBreak(boolean instaBreak) {
		this.instaBreak = instaBreak;
	}
}
