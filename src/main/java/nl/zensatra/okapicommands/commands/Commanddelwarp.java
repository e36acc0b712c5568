/*
 * Removes a named warp from the warp location manager of the caller's current world, reporting
 * whether the name existed.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.managers.LocationManager;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commanddelwarp extends OkapiCommand {

	public Commanddelwarp() {
		super("delwarp");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 1) {
			// Warps are kept per world, so a warp set in another world is not found from here.
			LocationManager manager = plugin.getWarpManager(player.getWorld());
			if (manager.exists(args[0])) {
				manager.RemoveLocation(args[0]);
				player.sendMessage(ChatColor.YELLOW + "You deleted a warp named: "
						+ args[0]);
			} else {
				player.sendMessage(ChatColor.RED + "That warp does not exist!");
			}
		}
	}

}
