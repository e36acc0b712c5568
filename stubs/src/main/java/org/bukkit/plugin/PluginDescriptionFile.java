// Stand-in for the Bukkit API: what a plug-in's plugin.yml says (name, main, version, depend, commands).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final String name, version, main;
	private final List<String> depend = new ArrayList<String>();
	private final List<String> commands = new ArrayList<String>();

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> yaml = new Yaml().load(stream);
		// A missing key becomes the text "null" in this stub, where Bukkit rejects the file.
		name = String.valueOf(yaml.get("name"));
		version = String.valueOf(yaml.get("version"));
		main = String.valueOf(yaml.get("main"));
		if (yaml.get("depend") != null)
			depend.addAll((List<String>) yaml.get("depend"));
		if (yaml.get("commands") != null)
			commands.addAll(((Map<String, Object>) yaml.get("commands")).keySet());
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public List<String> getDepend() {
		return Collections.unmodifiableList(depend);
	}

	/**
	 * This stub gives only the command names, not Bukkit's map of each command's settings.
	 */
	public List<String> getCommands() {
		return Collections.unmodifiableList(commands);
	}
}
