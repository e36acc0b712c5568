// Stand-in for the PermissionsEx plug-in: the server loads it first; it hands out its permission manager.
package ru.tehkode.permissions.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx extends JavaPlugin {
	private static PermissionManager manager;

	public PermissionsEx() {
		manager = new PermissionManager();
	}

	public static PermissionManager getPermissionManager() {
		return manager;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
