// Stand-in for the Bukkit API: a player moves from one place to another unless this is cancelled.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	private final Location from, to;

	public PlayerMoveEvent(Player player, Location from, Location to) {
		super(Type.PLAYER_MOVE, player);
		this.from = from;
		this.to = to;
	}

	public Location getFrom() {
		return from;
	}

	public Location getTo() {
		return to;
	}
}
