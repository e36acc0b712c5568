/*
 * Per-world variant that stores named locations in memory and persists them in a YAML file split
 * by world name, each under "world.name" with X, Y, Z, Pitch and Yaw. Loading for a world reads
 * only that world's section into the shared map. Saving rewrites that world's section and leaves
 * other worlds untouched. The map itself is not keyed by world, so every entry is written under
 * whichever world is passed to save, and the map should hold only that world's locations.
 */
package nl.zensatra.okapicommands.managers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationManager2 {
	private final Logger logger = Logger.getLogger("Minecraft");
	private final HashMap<String, Location> locations;
	private File file;

    public LocationManager2(String file) {
        this.locations = new HashMap<String, Location>();
        this.file = new File(file);
    }
    
    public boolean exists(String name) {
        return locations.containsKey(name);
    }
    
    public Set<String> getKeys(){
    	return locations.keySet();
    }

    public Location getLocation(String name) {
        return this.locations.get(name);
    }

    public void AddLocation(String name, Location loc) {
        this.locations.put(name, loc);
    }

    public void RemoveLocation(String name) {
        this.locations.remove(name);
    }
    
    public void Clear(){
    	this.locations.clear();
    }
    
    public void LoadLocation(World w, String name, YamlConfiguration config) {
        // Paths are built as world, name and field joined by dots; world "world" and name "home"
        // give "world.home.X". A name containing a dot therefore nests one level deeper.
        int X = config.getInt(w.getName() + "." + name + ".X", 0);
        int Y = config.getInt(w.getName() + "." + name + ".Y", 0);
        int Z = config.getInt(w.getName() + "." + name + ".Z", 0);
        float pitch = (float) config.getDouble(w.getName() + "." + name + ".Pitch", 0);
        float yaw = (float) config.getDouble(w.getName() + "." + name + ".Yaw", 0);
        // Location takes yaw before pitch
        locations.put(name, new Location(w, X, Y, Z, yaw, pitch));
    }

    public void LoadAllLocations(World w) {
        YamlConfiguration config = new YamlConfiguration();
		try {
			// Any load failure is logged and leaves the configuration empty, so the section below
			// is null and nothing is loaded.
			config.load(file);
		} catch (FileNotFoundException e) {
			logger.info("[OKAPICOMMANDS] Could not find file: " + file.getName());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			logger.info("[OKAPICOMMANDS] Invalid configuration file: " + file.getName());
		}
        ConfigurationSection section = config.getConfigurationSection(w.getName());
        if (section == null)
        	return;
        // With false, only the direct children are returned, which are the location names.
        Set<String> locations = section.getKeys(false);
        for (String str : locations) {
        	LoadLocation(w, str, config);
        }
    }
    
    public void SaveLocation(World w, String name, YamlConfiguration config) {
        Location loc = locations.get(name);
        // Coordinates are stored as block integers, so fractional positions are dropped.
        config.set(w.getName() + "." + name + ".X", loc.getBlockX());
        config.set(w.getName() + "." + name + ".Y", loc.getBlockY());
        config.set(w.getName() + "." + name + ".Z", loc.getBlockZ());
        config.set(w.getName() + "." + name + ".Pitch", loc.getPitch());
        config.set(w.getName() + "." + name + ".Yaw", loc.getYaw());
    }

    public void SaveAllLocations(World w) {
        // Existing content is read first so that other worlds' sections survive. A missing file
        // yields an empty configuration.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        if(!file.exists()){
        	try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        // Other worlds' sections stay as they are; this world's is written anew
        config.set(w.getName(), null);
        // Every in-memory entry is written under w, whatever world its Location actually holds.
        for (String str : getKeys()) {
            SaveLocation(w, str ,config);
        }
        try {
			// Write errors are only printed, so the caller gets no signal that saving failed.
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
}
