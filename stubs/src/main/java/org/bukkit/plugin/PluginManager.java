// Stand-in for the Bukkit API: loads plug-ins through their plugin.yml, keeps their commands and hands events to listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Registration(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
	}

	private final org.bukkit.Server server;
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final Map<String, Plugin> commands = new HashMap<String, Plugin>();
	private final List<Registration> registrations = new ArrayList<Registration>();

	public PluginManager(org.bukkit.Server server) {
		this.server = server;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins)
			if (plugin.getDescription().getName().equalsIgnoreCase(name))
				return plugin;
		return null;
	}

	/** The plug-in whose plugin.yml declares the command, or null. */
	public Plugin getCommandOwner(String command) {
		return commands.get(command.toLowerCase());
	}

	/** Loads a jar (or a classes folder) in its own class loader from its plugin.yml, after its dependencies. */
	public Plugin loadPlugin(File file) throws Exception {
		// Each jar's loader sees only its own classes and the stubs, while Bukkit lets a plug-in
		// see the classes of the other plug-ins it loaded.
		@SuppressWarnings("resource")
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null)
			throw new IllegalArgumentException(file + " has no plugin.yml");
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		// A missing dependency throws IllegalStateException in this stub, where Bukkit throws
		// UnknownDependencyException.
		for (String dependency : description.getDepend())
			if (getPlugin(dependency) == null)
				throw new IllegalStateException(description.getName() + " needs the missing plug-in " + dependency);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		// Bukkit's loadPlugin only loads the plug-in, but this stub also enables it through
		// addPlugin, so onEnable runs before the next jar is loaded.
		addPlugin(plugin, description);
		return plugin;
	}

	public void addPlugin(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.initialize(server, description);
		plugins.add(plugin);
		for (String command : description.getCommands())
			commands.put(command.toLowerCase(), plugin);
		enablePlugin(plugin);
	}

	/** Runs the plug-in's onEnable unless it is enabled already. */
	public void enablePlugin(Plugin plugin) {
		if (plugin.isEnabled())
			return;
		PluginDescriptionFile description = plugin.getDescription();
		server.getLogger().info("Enabling " + description.getName() + " " + description.getVersion());
		((JavaPlugin) plugin).setEnabled(true);
	}

	/** Runs the plug-in's onDisable and drops the listeners it registered. */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		registrations.removeIf(registration -> registration.plugin() == plugin);
	}

	/** Disables every plug-in, the last loaded first. */
	public void disablePlugins() {
		for (int i = plugins.size() - 1; i >= 0; i--)
			disablePlugin(plugins.get(i));
	}

	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		// Bukkit throws IllegalPluginAccessException when a disabled plug-in registers a listener,
		// but this stub accepts the registration.
		registrations.add(new Registration(type, listener, priority, plugin));
		registrations.sort(Comparator.comparing(Registration::priority));
	}

	/** Hands the event to each listener registered for its type; what a listener throws is logged and goes no further. */
	public void callEvent(Event event) {
		for (Registration registration : new ArrayList<Registration>(registrations)) {
			if (registration.type() != event.getType())
				continue;
			try {
				dispatch(registration.listener(), event);
			} catch (Throwable t) {
				Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event " + event.getType() + " to "
						+ registration.plugin().getDescription().getName() + ": " + t);
			}
		}
	}

	private void dispatch(Listener listener, Event event) {
		switch (event.getType()) {
		case PLAYER_JOIN -> ((PlayerListener) listener).onPlayerJoin((PlayerJoinEvent) event);
		case PLAYER_QUIT -> ((PlayerListener) listener).onPlayerQuit((PlayerQuitEvent) event);
		case PLAYER_MOVE -> ((PlayerListener) listener).onPlayerMove((PlayerMoveEvent) event);
		case PLAYER_INTERACT -> ((PlayerListener) listener).onPlayerInteract((PlayerInteractEvent) event);
		case PLAYER_CHAT -> ((PlayerListener) listener).onPlayerChat((PlayerChatEvent) event);
		case PLAYER_COMMAND_PREPROCESS ->
			((PlayerListener) listener).onPlayerCommandPreprocess((PlayerCommandPreprocessEvent) event);
		case ENTITY_DAMAGE -> ((EntityListener) listener).onEntityDamage((EntityDamageEvent) event);
		case ENTITY_DEATH -> ((EntityListener) listener).onEntityDeath((EntityDeathEvent) event);
		case FOOD_LEVEL_CHANGE -> ((EntityListener) listener).onFoodLevelChange((FoodLevelChangeEvent) event);
		case CREATURE_SPAWN -> ((EntityListener) listener).onCreatureSpawn((CreatureSpawnEvent) event);
		case ENDERMAN_PICKUP -> ((EntityListener) listener).onEndermanPickup((EndermanPickupEvent) event);
		case BLOCK_DAMAGE -> ((BlockListener) listener).onBlockDamage((BlockDamageEvent) event);
		case BLOCK_PLACE -> ((BlockListener) listener).onBlockPlace((BlockPlaceEvent) event);
		}
	}
}
