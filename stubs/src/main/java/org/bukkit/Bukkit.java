// Stand-in for the Bukkit API: the static handle on the running server.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		// Replaces any earlier server, unlike Bukkit, which throws once one is set.
		Bukkit.server = server;
	}
}
