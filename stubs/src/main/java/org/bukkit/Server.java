// Stand-in for a Bukkit server: its players, worlds, whitelist and plug-ins, and the game actions that fire events.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final List<Player> players = new ArrayList<Player>();
	private final List<World> worlds = new ArrayList<World>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final File whitelistFile = new File("white-list.txt");
	private final TreeSet<String> whitelist = new TreeSet<String>();
	private boolean whitelistEnabled;
	/** Every line the server printed: messages, broadcasts, kicks, log records and world events. */
	public final List<String> output = new ArrayList<String>();

	/** Starts with one world named "world" and logs the "Minecraft" logger to the console. */
	public Server() {
		Bukkit.setServer(this);
		addWorld("world");
		Logger logger = getLogger();
		for (Handler handler : logger.getHandlers())
			logger.removeHandler(handler);
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		reloadWhitelist();
	}

	public void print(String line) {
		line = ChatColor.stripColor(line);
		output.add(line);
		System.out.println(line);
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World addWorld(String name) {
		World world = new World(name);
		worlds.add(world);
		return world;
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worlds);
	}

	public World getWorld(String name) {
		// World names are matched exactly here, unlike Bukkit's server, which ignores case.
		for (World world : worlds)
			if (world.getName().equals(name))
				return world;
		return null;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public int getMaxPlayers() {
		// Fixed at 20 here, where a real server reads its player limit from its settings; the join
		// test's "1/20" depends on it.
		return 20;
	}

	/** An online player by name, case ignored; failing that, the first whose name starts so. */
	public Player getPlayer(String name) {
		for (Player player : players)
			if (player.getName().equalsIgnoreCase(name))
				return player;
		// Here the first online player in join order whose name starts so wins, unlike Bukkit's
		// server, which picks the match with the shortest name.
		for (Player player : players)
			if (player.getName().toLowerCase().startsWith(name.toLowerCase()))
				return player;
		return null;
	}

	/** Any name: the online player, or a record of the name. */
	public OfflinePlayer getOfflinePlayer(final String name) {
		for (Player player : players)
			if (player.getName().equalsIgnoreCase(name))
				return player;
		return new OfflinePlayer() {
			public String getName() {
				return name;
			}

			public boolean isWhitelisted() {
				return Server.this.isWhitelisted(name);
			}

			public void setWhitelisted(boolean value) {
				Server.this.setWhitelisted(name, value);
			}
		};
	}

	public boolean isWhitelisted(String name) {
		return whitelist.contains(name.toLowerCase());
	}

	/** The whitelist is kept in white-list.txt, one name a line. */
	public void setWhitelisted(String name, boolean value) {
		if (value)
			whitelist.add(name.toLowerCase());
		else
			whitelist.remove(name.toLowerCase());
		try {
			Files.write(whitelistFile.toPath(), whitelist);
		} catch (IOException e) {
			getLogger().warning("Could not save " + whitelistFile + ": " + e);
		}
	}

	public void reloadWhitelist() {
		whitelist.clear();
		try {
			if (whitelistFile.exists())
				whitelist.addAll(Files.readAllLines(whitelistFile.toPath()));
		} catch (IOException e) {
			getLogger().warning("Could not read " + whitelistFile + ": " + e);
		}
	}

	public void setWhitelist(boolean value) {
		whitelistEnabled = value;
	}

	public int broadcastMessage(String message) {
		for (Player player : players)
			player.receive(ChatColor.stripColor(message));
		print("[broadcast] " + message);
		return players.size();
	}

	/** A player joins at the spawn of the first world; the join message is broadcast unless emptied. */
	public Player join(String name, String address) {
		if (whitelistEnabled && !isWhitelisted(name)) {
			print("[kick " + name + "] You are not white-listed on this server!");
			return null;
		}
		Player player = new Player(name, address, worlds.get(0).getSpawnLocation());
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game.");
		pluginManager.callEvent(event);
		if (players.contains(player) && event.getJoinMessage() != null && !event.getJoinMessage().isEmpty())
			broadcastMessage(event.getJoinMessage());
		return player;
	}

	public void kick(Player player, String reason) {
		print("[kick " + player.getName() + "] " + reason);
		quit(player);
	}

	public void quit(Player player) {
		if (!players.contains(player))
			return;
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game.");
		pluginManager.callEvent(event);
		players.remove(player);
		if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty())
			broadcastMessage(event.getQuitMessage());
	}

	/** A "/command" goes through PlayerCommandPreprocessEvent to its plug-in; other text is chat. */
	public void chat(Player player, String message) {
		if (message.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
			pluginManager.callEvent(event);
			if (!event.isCancelled())
				dispatchCommand(player, event.getMessage().substring(1));
		} else {
			PlayerChatEvent event = new PlayerChatEvent(player, message);
			pluginManager.callEvent(event);
			if (!event.isCancelled())
				broadcastMessage("<" + player.getName() + "> " + event.getMessage());
		}
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		Plugin plugin = pluginManager.getCommandOwner(words[0]);
		if (plugin == null || !plugin.isEnabled()) {
			sender.sendMessage("Unknown command. Type \"help\" for help.");
			return;
		}
		try {
			// Any throw is only logged here and no result is returned, unlike Bukkit's server,
			// which raises a CommandException and reports whether the command was found.
			plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], args);
		} catch (Throwable t) {
			getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + line + "' in plugin "
					+ plugin.getDescription().getName() + ": " + t);
		}
	}

	/** Fires PlayerMoveEvent; the player moves unless it was cancelled. */
	public boolean move(Player player, Location to) {
		PlayerMoveEvent event = new PlayerMoveEvent(player);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			player.teleport(to);
		return !event.isCancelled();
	}

	/** A right click on the targeted block within reach (5) if it is not air, else on the air. */
	public void click(Player player) {
		Block block = player.getTargetBlock(null, 5);
		if (block.getType() != Material.AIR)
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
		else
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
	}

	/** The player hits the targeted block; with insta-break it becomes AIR. */
	public void dig(Player player) {
		Block block = player.getTargetBlock(null, 5);
		BlockDamageEvent event = new BlockDamageEvent(player, block, false);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && event.getInstaBreak())
			block.setType(Material.AIR);
	}

	/** The player places the item in hand; unless cancelled the block is set and the stack shrinks by one. */
	public void place(Player player, Block block) {
		ItemStack hand = player.getItemInHand();
		BlockPlaceEvent event = new BlockPlaceEvent(player, hand);
		pluginManager.callEvent(event);
		if (event.isCancelled() || hand.getType() == Material.AIR)
			return;
		block.setType(hand.getType());
		hand.setAmount(hand.getAmount() - 1);
		if (hand.getAmount() <= 0)
			player.getInventory().remove(hand);
	}

	/** The player gets hungrier by one unless the FoodLevelChangeEvent was cancelled. */
	public void hunger(Player player) {
		FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, player.getFoodLevel() - 1);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			player.setFoodLevel(event.getFoodLevel());
	}

	/** An enderman takes the block unless the EndermanPickupEvent was cancelled. */
	public void endermanPickup(Block block) {
		Entity enderman = new Entity(block.getLocation());
		EndermanPickupEvent event = new EndermanPickupEvent(enderman, block);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			block.setType(Material.AIR);
	}

	/** Disables the plug-ins (which save their files). */
	public void stop() {
		pluginManager.disablePlugins();
	}
}
