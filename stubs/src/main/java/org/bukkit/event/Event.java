// Stand-in for the Bukkit API: the old event model, where a listener is registered for an event type.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_JOIN, PLAYER_QUIT, PLAYER_MOVE, PLAYER_INTERACT, PLAYER_CHAT, PLAYER_COMMAND_PREPROCESS,
		ENTITY_DAMAGE, ENTITY_DEATH, FOOD_LEVEL_CHANGE, CREATURE_SPAWN, ENDERMAN_PICKUP, BLOCK_DAMAGE, BLOCK_PLACE
	}

	/** Listeners run from Lowest to Monitor. */
	public enum Priority {
		Lowest, Low, Normal, High, Highest, Monitor
	}

	private final Type type;
	/**
	 * Every event can be cancelled here; in Bukkit only Cancellable ones can.
	 */
	private boolean cancelled;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
