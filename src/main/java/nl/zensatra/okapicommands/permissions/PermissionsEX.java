/*
 * Answers IPermissions checks by passing the player and string to the PermissionsEx permission
 * manager, which is fetched once when this object is constructed.
 */
package nl.zensatra.okapicommands.permissions;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionsEX implements IPermissions {

	private PermissionManager permManager;
	
	public PermissionsEX(){
		// The PermissionsEx plugin must already be loaded before this object is built.
		permManager = PermissionsEx.getPermissionManager();
	}
	
	@Override
	public boolean hasPermission(Player p, String command) {
		return permManager.has(p, command);
	}

}
