// Stand-in for the Bukkit API: the player events a listener may take.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

/**
 * Bukkit's class also has onPlayerLogin, onPlayerRespawn and more.
 */
public class PlayerListener implements Listener {
	public void onPlayerJoin(PlayerJoinEvent event) {
	}

	public void onPlayerQuit(PlayerQuitEvent event) {
	}

	public void onPlayerMove(PlayerMoveEvent event) {
	}

	public void onPlayerInteract(PlayerInteractEvent event) {
	}

	public void onPlayerChat(PlayerChatEvent event) {
	}

	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
	}
}
