// Stand-in for the Bukkit API: nested maps read by dotted paths, and the YAML files they come from, through SnakeYAML.
package org.bukkit.configuration;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class ConfigurationSection {
	protected Map<String, Object> root;

	public ConfigurationSection() {
		this(new LinkedHashMap<String, Object>());
	}

	protected ConfigurationSection(Map<String, Object> root) {
		this.root = root;
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map))
				return null;
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map))
				node.put(keys[i], new LinkedHashMap<String, Object>());
			node = (Map<String, Object>) node.get(keys[i]);
		}
		if (value == null)
			node.remove(keys[keys.length - 1]);
		else
			node.put(keys[keys.length - 1], value);
	}

	/** The keys of this section; its callers ask for no deeper paths. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(root.keySet());
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public double getDouble(String path, double def) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/** A missing or empty file reads as no keys. */
	protected static Map<String, Object> read(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> map = new Yaml().load(reader);
			return map != null ? map : new LinkedHashMap<String, Object>();
		}
	}

	/** Creates the parent folders, then writes the header lines and the keys in block style. */
	protected void write(File file, String header) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null)
			file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			if (header != null)
				writer.write(header + "\n");
			if (!root.isEmpty())
				new Yaml(options).dump(root, writer);
		}
	}
}
