// Stand-in for the Bukkit API: the newer YAML configuration, loaded from and saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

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

	public void save(File file) throws IOException {
		write(file, null);
	}
}
