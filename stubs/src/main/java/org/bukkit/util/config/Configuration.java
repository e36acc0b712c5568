// Stand-in for the Bukkit API: the old YAML configuration; a getter with a default stores it when the key is missing.
package org.bukkit.util.config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.error.YAMLException;

public class Configuration extends ConfigurationSection {
	private final File file;
	private String header;

	public Configuration(File file) {
		this.file = file;
	}

	/** A missing or unreadable file loads as no keys. */
	public void load() {
		// Unlike Bukkit, which empties the keys when the file is missing or cannot be read, this
		// stub keeps any keys it already held, and it logs a warning for an unreadable file.
		try {
			if (file.exists())
				root = read(file);
		} catch (IOException | YAMLException | ClassCastException e) {
			Logger.getLogger("Minecraft").warning("Could not read " + file + ": " + e);
		}
	}

	public boolean save() {
		try {
			write(file, header);
			return true;
		} catch (IOException e) {
			Logger.getLogger("Minecraft").warning("Could not save " + file + ": " + e);
			return false;
		}
	}

	public void setHeader(String... lines) {
		header = String.join("\n", lines);
	}

	public void setProperty(String path, Object value) {
		set(path, value);
	}

	/** The top-level keys. */
	public List<String> getKeys() {
		return new ArrayList<String>(root.keySet());
	}

	private Object getOrStore(String path, Class<?> type, Object def) {
		Object value = get(path);
		if (type.isInstance(value))
			return value;
		set(path, def);
		return def;
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public String getString(String path, String def) {
		return getOrStore(path, Object.class, def).toString();
	}

	public boolean getBoolean(String path, boolean def) {
		return (Boolean) getOrStore(path, Boolean.class, def);
	}

	@Override
	public int getInt(String path, int def) {
		return ((Number) getOrStore(path, Number.class, def)).intValue();
	}

	@Override
	public double getDouble(String path, double def) {
		return ((Number) getOrStore(path, Number.class, def)).doubleValue();
	}
}
