// Stand-in for the Bukkit API: a plug-in as the server sees it.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's interface has more methods, such as getDataFolder.
 */
public interface Plugin {
	PluginDescriptionFile getDescription();

	Server getServer();

	boolean isEnabled();

	void onEnable();

	void onDisable();

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
