/*
 * Keeps named locations in memory and persists them to one file through the legacy Bukkit
 * Configuration. Each name is a top-level node holding World, X, Y, Z, Pitch and Yaw. Loading adds
 * to the current map and overwrites same-named entries. Saving writes only what is in memory, with
 * coordinates cut to block integers, so fractional positions are lost on a round trip.
 */
package nl.zensatra.okapicommands.managers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.util.config.Configuration;

public class LocationManager {
	private final HashMap<String, Location> locations;
	private File file;

    public LocationManager(String file) {
        this.locations = new HashMap<String, Location>();
        this.file = new File(file);
    }
    
    public boolean exists(String name) {
        return locations.containsKey(name);
    }
    
    /**
     * This is the map's live key view: removing a key from it also removes the location.
     */
    public Set<String> getKeys(){
    	return locations.keySet();
    }

    /**
     * Returns null for an unknown name.
     */
    public Location getLocation(String name) {
        return this.locations.get(name);
    }

    public void AddLocation(String name, Location loc) {
        this.locations.put(name, loc);
    }

    public void RemoveLocation(String name) {
        this.locations.remove(name);
    }
    
    @SuppressWarnings("deprecation")
    public void LoadLocation(String name, Configuration config) {
        // A world name that does not match a loaded world gives the location a null world.
        String world = config.getString(name + ".World", "");
        int X = config.getInt(name + ".X", 0);
        int Y = config.getInt(name + ".Y", 0);
        int Z = config.getInt(name + ".Z", 0);
        float pitch = (float) config.getDouble(name + ".Pitch", 0);
        float yaw = (float) config.getDouble(name + ".Yaw", 0);
        // Location takes yaw before pitch
        locations.put(name, new Location(Bukkit.getServer().getWorld(world), X, Y, Z, yaw, pitch));
    }

    public void LoadAllLocation() {
        Configuration config = new Configuration(file);
        config.load();
        // Every top-level key in the file is treated as a location name.
        List<String> locations = config.getKeys();
        for (String str : locations) {
        	LoadLocation(str, config);
        }
    }

    public void SaveLocation(String name, Configuration config) {
        Location loc = locations.get(name);
        // Each stored location needs a non-null world, since its name is written here.
        config.setProperty(name + ".World", loc.getWorld().getName());
        config.setProperty(name + ".X", loc.getBlockX());
        config.setProperty(name + ".Y", loc.getBlockY());
        config.setProperty(name + ".Z", loc.getBlockZ());
        config.setProperty(name + ".Pitch", loc.getPitch());
        config.setProperty(name + ".Yaw", loc.getYaw());
    }

    public void SaveAllLocations() {
        // The configuration is never loaded before saving, so the file is rewritten with only the
        // current entries, and removed locations disappear from it.
        Configuration config = new Configuration(file);
        for (String str : getKeys()) {
            SaveLocation(str, config);
        }
        config.save();
    }
    
    public void Clear(){
    	this.locations.clear();
    }
	
}
