/*
 * A Bukkit plugin's entry point: on enable it loads the main config and three one-entry-per-line
 * filter lists, creates the permission and player state, registers its player, entity and block
 * listeners, and adds the players already online. Each command goes through onCommand to Command.
 * Command checks an okapicommands.<name> node, loads a command class by name through reflection,
 * records the command as the player's last one and runs it. Listeners and commands reach the
 * shared state through the getters: per-player settings, the spy list, the log map, and warp and
 * jail managers that are created per world on first use. On disable, the settings of online
 * players, every loaded location manager and the three filters are written back.
 */
package nl.zensatra.okapicommands;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.zensatra.okapicommands.commands.IOkapiCommand;
import nl.zensatra.okapicommands.listeners.OCBlockListener;
import nl.zensatra.okapicommands.listeners.OCEntityListener;
import nl.zensatra.okapicommands.listeners.OCPlayerListener;
import nl.zensatra.okapicommands.managers.FilterManager;
import nl.zensatra.okapicommands.managers.LocationManager;
import nl.zensatra.okapicommands.managers.PlayerManager;
import nl.zensatra.okapicommands.permissions.IPermissions;
import nl.zensatra.okapicommands.permissions.PermissionsEX;
import nl.zensatra.okapicommands.settings.EconomySettings;
import nl.zensatra.okapicommands.settings.MainSettings;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. Every file lives under plugins/OkapiCommands/.
 */
public class OkapiCommands extends JavaPlugin {
	/**
	 * Kept as a field so that getLogger returns the same logger to every caller.
	 */
	private final OkapiLogger logger = new OkapiLogger();

	private MainSettings mainSettings;
	private PlayerManager playerManager;
	/**
	 * Both permission overloads ask this object, so every command gate goes through it.
	 */
	private IPermissions permissions;

	private FilterManager wordFilter;
	private FilterManager banFilter;
	private FilterManager ipBanFilter;

	/**
	 * Returned live by getSpiesManager, so whoever adds or removes a player changes the list that
	 * everyone sees.
	 */
	private List<Player> spies;
	// Logged player to the player logging them
	private HashMap<Player, Player> logManager;

	/**
	 * Keyed by world name and filled only by getLocationManager, so onDisable saves only the
	 * worlds some call has touched.
	 */
	private HashMap<String, LocationManager> warpManagers;
	private HashMap<String, LocationManager> jailManagers;

	/**
	 * Every field that the listeners read is set before the listeners are registered, because the
	 * handlers call back into the getters as soon as events arrive.
	 */
	@Override
	public void onEnable() {
		mainSettings = new MainSettings(new File("plugins/OkapiCommands/config.yml"));
		mainSettings.Load();

		// Each filter starts empty, and LoadAll adds nothing when its file is absent, so a fresh
		// server starts with no filtered words and no bans.
		wordFilter = new FilterManager("plugins/OkapiCommands/wordfilter.txt");
		banFilter = new FilterManager("plugins/OkapiCommands/banned-players.txt");
		ipBanFilter = new FilterManager("plugins/OkapiCommands/banned-ips.txt");
		wordFilter.LoadAll();
		banFilter.LoadAll();
		ipBanFilter.LoadAll();

		permissions = new PermissionsEX();
		playerManager = new PlayerManager();
		spies = new ArrayList<Player>();
		logManager = new HashMap<Player, Player>();
		warpManagers = new HashMap<String, LocationManager>();
		jailManagers = new HashMap<String, LocationManager>();

		// Every handler is registered at Normal priority, and each of the three listener objects
		// is shared by all of its event types.
		PluginManager pm = getServer().getPluginManager();
		OCPlayerListener playerListener = new OCPlayerListener(this);
		pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_QUIT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_MOVE, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_CHAT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_COMMAND_PREPROCESS, playerListener, Event.Priority.Normal, this);
		OCEntityListener entityListener = new OCEntityListener(this);
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, entityListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENTITY_DEATH, entityListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.FOOD_LEVEL_CHANGE, entityListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.CREATURE_SPAWN, entityListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENDERMAN_PICKUP, entityListener, Event.Priority.Normal, this);
		OCBlockListener blockListener = new OCBlockListener(this);
		pm.registerEvent(Event.Type.BLOCK_DAMAGE, blockListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_PLACE, blockListener, Event.Priority.Normal, this);

		// Players already online, e.g. after a reload
		for (Player player : getServer().getOnlinePlayers())
			playerManager.Add(player);

		// The version comes from the plugin description rather than from code.
		logger.Info("Version " + getDescription().getVersion() + " enabled!");
	}

	@Override
	public void onDisable() {
		// Only players still online have their settings saved here.
		for (Player player : getServer().getOnlinePlayers())
			getPlayerSettings(player).Save();
		for (LocationManager manager : warpManagers.values())
			manager.SaveAllLocations();
		for (LocationManager manager : jailManagers.values())
			manager.SaveAllLocations();
		// Each filter file is rewritten whole from memory, so words and bans changed at runtime
		// persist, and SaveAll creates the folder if it is missing.
		wordFilter.SaveAll();
		banFilter.SaveAll();
		ipBanFilter.SaveAll();
		logger.Info("Disabled!");
	}

	/**
	 * This always returns true, so Bukkit never prints a usage line, even when a command is
	 * refused or does not exist.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Players and non-players are handled differently: only a Player is routed, and any other
		// sender gets a one-line refusal.
		if (sender instanceof Player)
			Command((Player) sender, command.getName(), args);
		else
			sender.sendMessage("These commands can only be used by players!");
		return true;
	}

	/**
	 * Runs nl.zensatra.okapicommands.commands.Command + name for the player, who needs the
	 * okapicommands.<name> permission. The command is remembered for /last.
	 */
	public void Command(Player player, String name, String[] args) {
		// The node is checked before the class lookup, so a name the player holds no node for is
		// refused with the permission message, not with "does not exist".
		if (!permission(player, "okapicommands." + name))
			return;
		ClassLoader loader = OkapiCommands.class.getClassLoader();
		try {
			// The class name is the package prefix plus the name exactly as passed, and Java class
			// names are case-sensitive, so "heal" looks up Commandheal.
			IOkapiCommand cmd = (IOkapiCommand) loader.loadClass("nl.zensatra.okapicommands.commands.Command" + name)
					.getDeclaredConstructor().newInstance();
			// /last is not recorded, so a later /last still repeats the command used before it.
			if (!name.equals("last")) {
				// The command is recorded before Run, so it is remembered even if the command
				// fails.
				getPlayerSettings(player).setLastCommand(name);
				getPlayerSettings(player).setLastArgs(args);
			}
			cmd.Run(this, getServer(), player, args);
		} catch (ClassNotFoundException e) {
			player.sendMessage(ChatColor.RED + "That command does not exist!");
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

	public boolean permission(Player player, String node) {
		// The one-argument form always tells a refused player why.
		return permission(player, node, true);
	}

	/**
	 * @param tell whether a refused player is told so
	 */
	public boolean permission(Player player, String node, boolean tell) {
		// A granted node returns true at once and sends nothing.
		if (permissions.hasPermission(player, node))
			return true;
		if (tell)
			player.sendMessage(ChatColor.RED + "You don't have permission to do that!");
		return false;
	}

	public PlayerSettings getPlayerSettings(Player player) {
		// Returns whatever PlayerManager holds for this player. onEnable fills it for players who
		// were online at startup.
		return playerManager.Get(player);
	}

	public EconomySettings getEconomySettings(Player player) {
		// Money lives inside the player's settings, so this is only a shortcut through
		// getPlayerSettings.
		return getPlayerSettings(player).getEconomySettings();
	}

	public MainSettings getMainSettings() {
		return mainSettings;
	}

	public PlayerManager getPlayerManager() {
		return playerManager;
	}

	public FilterManager getWordFilter() {
		return wordFilter;
	}

	public FilterManager getBanFilter() {
		return banFilter;
	}

	public FilterManager getIpBanFilter() {
		return ipBanFilter;
	}

	public List<Player> getSpiesManager() {
		// The field itself is returned, not a copy, so callers change the shared spy list
		// directly.
		return spies;
	}

	public HashMap<Player, Player> getLogManager() {
		// The live map of each logged player to the player logging them. Callers add and remove
		// pairs in it directly.
		return logManager;
	}

	public LocationManager getWarpManager(World world) {
		// Warps and jails share one lookup and differ only in the map and file name. For example,
		// a world named world uses plugins/OkapiCommands/Worlds/world/warps.yml.
		return getLocationManager(warpManagers, world, "warps.yml");
	}

	public LocationManager getJailManager(World world) {
		return getLocationManager(jailManagers, world, "jails.yml");
	}

	// One manager per world, loaded on first use
	private LocationManager getLocationManager(HashMap<String, LocationManager> managers, World world, String file) {
		// Managers stay in the map until disable, so each world's file is read at most once per
		// enable, and a world never asked for is neither loaded nor saved.
		LocationManager manager = managers.get(world.getName());
		if (manager == null) {
			manager = new LocationManager("plugins/OkapiCommands/Worlds/" + world.getName() + "/" + file);
			manager.LoadAllLocation();
			managers.put(world.getName(), manager);
		}
		return manager;
	}

	public OkapiLogger getLogger() {
		return logger;
	}
}
