// Stand-in for the Bukkit API: a player moves from one place to another unless this is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * This stub lacks Bukkit's getFrom and getTo.
 */
public class PlayerMoveEvent extends PlayerEvent {
	public PlayerMoveEvent(Player player) {
		super(Type.PLAYER_MOVE, player);
	}
}
