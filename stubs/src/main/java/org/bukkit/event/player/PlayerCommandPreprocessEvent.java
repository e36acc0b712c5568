// Stand-in for the Bukkit API: a player typed a "/command", before it runs.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerChatEvent {
	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(Type.PLAYER_COMMAND_PREPROCESS, player, message);
	}
}
