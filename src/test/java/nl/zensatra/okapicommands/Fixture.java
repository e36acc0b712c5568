/*
 * A shared JUnit base. Before each test it deletes the plugins folder and white-list.txt left by
 * earlier runs, starts a server through Console and loads the plug-in. After each test it stops
 * the server. The helpers join players with nodes, place them at fixed spots, edit config.yml and
 * restart, and read files and blocks. Because restart stops the server before booting again, the
 * plug-in's onDisable saves reach disk and the next boot reads them back.
 */
package nl.zensatra.okapicommands;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import ru.tehkode.permissions.bukkit.PermissionsEx;
import standin.Console;

/** A fresh stand-in server in target/test-run that loads target/classes through its plugin.yml. */
abstract class Fixture {
	Server server;
	OkapiCommands plugin;

	@BeforeEach
	void start() throws IOException {
		// These paths are relative, so they resolve against the working directory that the tests
		// run in.
		for (String name : new String[] { "plugins", "white-list.txt" })
			if (new File(name).exists())
				try (Stream<Path> files = Files.walk(Path.of(name))) {
					// Paths are deleted in reverse order so that files go before the folders
					// holding them. try-with-resources closes the walk stream.
					files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				}
		boot();
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	void boot() {
		server = Console.startServer();
		try {
			// Any load failure becomes an unchecked exception, so start needs to declare only
			// IOException.
			plugin = (OkapiCommands) server.getPluginManager().loadPlugin(new File("../classes"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Stops the server (the plug-in saves) and starts a new one on the same files. */
	void restart() {
		server.stop();
		boot();
	}

	/** Joins a player holding okapicommands.NODE for each node given ("*" for all). */
	Player join(String name, String... nodes) {
		for (String node : nodes)
			PermissionsEx.getPermissionManager().grant(name, node.equals("*") ? node : "okapicommands." + node);
		// The last part of the address is the name's length, so a five-letter name ends in 5, and
		// two names of equal length share an address.
		return server.join(name, "10.0.0." + name.length());
	}

	/** Puts the player at x y z looking by yaw and pitch. */
	Player at(Player player, double x, double y, double z, float yaw, float pitch) {
		player.teleport(new Location(server.getWorld("world"), x, y, z, yaw, pitch));
		return player;
	}

	/** Stands the player at the spawn looking along +z at eye level (blocks 0 65 z). */
	Player facing(Player player) {
		// Adding 0.5 centres the player in the block at 0, 0.
		return at(player, 0.5, 64, 0.5, 0, 0);
	}

	/** Stands the player at the spawn looking down at the stone at 0 63 0. */
	Player down(Player player) {
		return at(player, 0.5, 64, 0.5, 0, 90);
	}

	/** Changes a line of config.yml, then restarts. */
	void config(String from, String to) throws IOException {
		Path file = Path.of("plugins/OkapiCommands/config.yml");
		// Every occurrence of from is replaced. If from is absent, nothing changes, but the server
		// still restarts.
		Files.writeString(file, Files.readString(file).replace(from, to));
		restart();
	}

	static String read(String file) throws IOException {
		return Files.readString(Path.of("plugins/OkapiCommands/" + file));
	}

	Block block(int x, int y, int z) {
		return server.getWorld("world").getBlockAt(x, y, z);
	}

	static String last(Player player) {
		List<String> messages = player.messages;
		// Returns null, not an exception, when the player has no messages.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}
}
