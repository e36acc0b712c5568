// Stand-in for the Bukkit API: the block events a listener may take.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
	public void onBlockDamage(BlockDamageEvent event) {
	}

	public void onBlockPlace(BlockPlaceEvent event) {
	}
}
