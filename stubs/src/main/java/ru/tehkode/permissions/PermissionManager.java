// Stand-in for PermissionsEx: the nodes granted to each player; "*" grants all, nodes compare case-insensitively.
package ru.tehkode.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class PermissionManager {
	private final Map<String, Set<String>> granted = new HashMap<String, Set<String>>();

	public boolean has(Player player, String node) {
		Set<String> nodes = granted.get(player.getName().toLowerCase());
		// Only "*" or an exact node matches in this stub, while PermissionsEx also honours
		// wildcards such as a.* and group grants.
		return nodes != null && (nodes.contains("*") || nodes.contains(node.toLowerCase()));
	}

	/** The host's part: grants a node to a player by name. */
	public void grant(String player, String node) {
		granted.computeIfAbsent(player.toLowerCase(), k -> new HashSet<String>()).add(node.toLowerCase());
	}
}
