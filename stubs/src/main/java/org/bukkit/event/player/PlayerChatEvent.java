// Stand-in for the Bukkit API: a player's chat line, broadcast after the listeners ran unless cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * This stub lacks Bukkit's getFormat, setFormat and getRecipients.
 */
public class PlayerChatEvent extends PlayerEvent {
	private String message;

	public PlayerChatEvent(Player player, String message) {
		this(Type.PLAYER_CHAT, player, message);
	}

	protected PlayerChatEvent(Type type, Player player, String message) {
		super(type, player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
