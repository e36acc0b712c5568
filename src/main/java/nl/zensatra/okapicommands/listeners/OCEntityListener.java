/*
 * Applies server-wide and per-player settings to entity events: damage, player death, hunger,
 * creature spawning and enderman pickup. Each handler reads MainSettings or the player's
 * PlayerSettings through the plugin when the event fires, and only cancels or adjusts the event,
 * never raising its own. Events that another listener has already cancelled are skipped, except
 * deaths, which cannot be cancelled here.
 */
package nl.zensatra.okapicommands.listeners;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.MainSettings;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class OCEntityListener extends EntityListener {
	private OkapiCommands plugin;

	public OCEntityListener(OkapiCommands instance) {
		plugin = instance;
	}

	@Override
	public void onEntityDamage(EntityDamageEvent event) {
		if (event.isCancelled())
			return;
		MainSettings mainSettings = plugin.getMainSettings();
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			PlayerSettings settings = plugin.getPlayerSettings(player);
			// Global damage off or god mode cancels and returns at once, so for that player the
			// per-cause filter and the instant-kill rule below never run.
			if (!mainSettings.DamageEnabled || settings.isGodMode()) {
				event.setCancelled(true);
				return;
			}
		}
		// The per-cause filter applies to every entity, not only players, and does not return, so
		// the instant-kill check below still runs on an event it has just cancelled.
		if (!mainSettings.enabledDamage.get(event.getCause())) {
			event.setCancelled(true);
		}
		if (event instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent damageEvent = (EntityDamageByEntityEvent) event;
			if (damageEvent.getDamager() instanceof Player) {
				PlayerSettings settings = plugin.getPlayerSettings((Player) damageEvent.getDamager());
				if (settings.isInstantKill()) {
					// The attacker's instant-kill flag replaces whatever the original damage was
					// with a fixed 20.
					event.setDamage(20);
				}
			}
		}
	}

	@Override
	public void onEntityDeath(EntityDeathEvent event) {
		// Only player deaths are handled; other entity deaths pass through unchanged.
		if (event instanceof PlayerDeathEvent) {
			PlayerDeathEvent deathEvent = (PlayerDeathEvent) event;
			Player player = (Player) deathEvent.getEntity();
			PlayerSettings settings = plugin.getPlayerSettings(player);
			// The death spot becomes the back location only for players holding the back
			// permission.
			if (plugin.permission(player, "okapicommands.back", false))
				settings.setBack(player.getLocation());
			// Players never drop experience on death through this listener.
			event.setDroppedExp(0);
			String newMessage = plugin.getMainSettings().DeathMessage.replace("{player}", player.getName());
			player.sendMessage(ChatColor.YELLOW + newMessage);
			String deathMessage = plugin.getMainSettings().GlobalDeathMessage.replace("{player}", player.getName());
			// An empty global message clears the broadcast by passing null instead of setting an
			// empty string.
			if (!deathMessage.isEmpty())
				deathEvent.setDeathMessage(deathMessage);
			else
				deathEvent.setDeathMessage(null);
		}
	}

	@Override
	public void onFoodLevelChange(FoodLevelChangeEvent event) {
		if (event.isCancelled())
			return;
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			// God mode freezes hunger as well as blocking damage.
			if (plugin.getPlayerSettings(player).isGodMode()) {
				event.setCancelled(true);
			}
		}
	}

	@Override
	public void onCreatureSpawn(CreatureSpawnEvent event) {
		if (event.isCancelled())
			return;
		MainSettings mainSettings = plugin.getMainSettings();
		// Spawns are filtered by creature type through the enabledCreatures map.
		if (!mainSettings.enabledCreatures.get(event.getCreatureType())) {
			event.setCancelled(true);
		}
	}

	@Override
	public void onEndermanPickup(EndermanPickupEvent event) {
		if (event.isCancelled())
			return;
		if (!plugin.getMainSettings().EndermanPickupEnabled) {
			event.setCancelled(true);
		}
	}
}
