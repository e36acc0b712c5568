// Stand-in for the Bukkit API: the newer YAML configuration, loaded from and saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends ConfigurationSection {
	public void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException {
		if (!file.exists())
			throw new FileNotFoundException(file.toString());
		try {
			root = read(file);
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
	}

	/** A missing file loads as no keys; an unreadable one is logged and loads as none. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
		} catch (IOException | InvalidConfigurationException e) {
			Logger.getLogger("Minecraft").warning("Could not read " + file + ": " + e);
		}
		return config;
	}

	public void save(File file) throws IOException {
		write(file, null);
	}
}
