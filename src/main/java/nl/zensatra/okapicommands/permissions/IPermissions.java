/*
 * A single check that decides whether a player holds the permission named by a string.
 */
package nl.zensatra.okapicommands.permissions;

import org.bukkit.entity.Player;

public interface IPermissions {
    boolean hasPermission(final Player player, final String command);
}
