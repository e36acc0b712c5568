// Stand-in server's console: loads the stand-in PermissionsEx and the plug-in jars named, then reads console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.ContainerBlock;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.PluginDescriptionFile;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Console {
	static final String USAGE = "Lines: join NAME [ADDRESS] | quit NAME | perm NAME NODE | NAME /command args | NAME text"
			+ " | move NAME X Y Z [YAW PITCH] | world NAME | block X Y Z MATERIAL [WORLD] | sign X Y Z l1|l2|l3|l4"
			+ " | click NAME | dig NAME | place NAME X Y Z | hit ATTACKER VICTIM | hurt NAME CAUSE AMOUNT"
			+ " | hunger NAME | enderman X Y Z | inv NAME | look X Y Z | mobs | stop";

	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	/** A server with a world named "world" and the stand-in PermissionsEx enabled. */
	public static Server startServer() {
		Server server = new Server();
		server.getPluginManager().addPlugin(new PermissionsEx(),
				new PluginDescriptionFile("PermissionsEx", "1.0-standin", PermissionsEx.class.getName()));
		return server;
	}

	public static void main(String[] jars) throws Exception {
		Server server = startServer();
		for (String jar : jars) {
			try {
				server.getPluginManager().loadPlugin(new File(jar));
			} catch (Exception e) {
				server.getLogger().severe("Could not load " + jar + ": " + e);
			}
		}
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.isBlank()) {
				try {
					console.run(line.trim());
				} catch (RuntimeException e) {
					server.print("Bad line: " + line + " (" + e + ")");
				}
			}
		}
		server.stop();
		server.print("Server stopped");
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null)
			throw new IllegalArgumentException("no player " + name + " online");
		return player;
	}

	private Block block(String[] w, int at, World world) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	public void run(String line) {
		String[] w = line.split("\\s+");
		World world = server.getWorlds().get(0);
		switch (w[0]) {
		case "join" -> server.join(w[1], w.length > 2 ? w[2] : "127.0.0.1");
		case "quit" -> server.quit(player(w[1]));
		case "perm" -> PermissionsEx.getPermissionManager().grant(w[1], w[2]);
		case "move" -> server.move(player(w[1]), new Location(player(w[1]).getWorld(), Double.parseDouble(w[2]),
				Double.parseDouble(w[3]), Double.parseDouble(w[4]), w.length > 6 ? Float.parseFloat(w[5]) : 0,
				w.length > 6 ? Float.parseFloat(w[6]) : 0));
		case "world" -> server.addWorld(w[1]);
		case "block" -> block(w, 1, w.length > 5 ? server.getWorld(w[5]) : world).setType(Material.valueOf(w[4].toUpperCase()));
		case "sign" -> {
			Block block = block(w, 1, world);
			block.setType(Material.SIGN_POST);
			String[] lines = line.split("\\s+", 5)[4].split("\\|", -1);
			for (int i = 0; i < 4; i++)
				((Sign) block.getState()).setLine(i, i < lines.length ? lines[i] : "");
		}
		case "click" -> server.click(player(w[1]));
		case "dig" -> server.dig(player(w[1]));
		case "place" -> server.place(player(w[1]), block(w, 2, player(w[1]).getWorld()));
		case "hit" -> player(w[2]).damage(1, player(w[1]));
		case "hurt" -> player(w[1]).damage(new EntityDamageEvent(player(w[1]),
				DamageCause.valueOf(w[2].toUpperCase()), Integer.parseInt(w[3])));
		case "hunger" -> server.hunger(player(w[1]));
		case "enderman" -> server.endermanPickup(block(w, 1, world));
		case "inv" -> {
			Player p = player(w[1]);
			server.print("[inv " + p.getName() + "] hand: " + p.getItemInHand() + "; armour: "
					+ Arrays.asList(p.getInventory().getHelmet(), p.getInventory().getChestplate(),
							p.getInventory().getLeggings(), p.getInventory().getBoots())
					+ "; items: " + p.getInventory() + "; health " + p.getHealth() + ", food " + p.getFoodLevel()
					+ "; at " + p.getLocation());
		}
		case "look" -> {
			Block block = block(w, 1, world);
			String text = "[look] " + block.getType();
			if (block.getState() instanceof Sign sign)
				text += " " + String.join("|", sign.getLines());
			if (block.getState() instanceof ContainerBlock container)
				text += " " + container.getInventory();
			if (block.getState() instanceof CreatureSpawner spawner)
				text += " " + spawner.getCreatureType() + " every " + spawner.getDelay();
			server.print(text);
		}
		case "mobs" -> {
			for (World each : server.getWorlds())
				server.print("[mobs " + each.getName() + "] " + each.getEntities());
		}
		default -> {
			if (w.length > 1 && server.getPlayer(w[0]) != null && server.getPlayer(w[0]).getName().equalsIgnoreCase(w[0]))
				server.getPlayer(w[0]).chat(line.substring(w[0].length()).trim());
			else
				server.print(USAGE);
		}
		}
	}
}
