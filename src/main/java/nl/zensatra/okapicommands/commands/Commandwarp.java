/*
 * Lists or uses the named warps that a per-world LocationManager from the plugin keeps. With no
 * arguments it lists the keys for the sender's world; with one it stores the sender's back
 * location and teleports them. Signs reuse the one-argument path through runSign.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.managers.LocationManager;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class Commandwarp extends OkapiCommand implements ISignCommand {

	public Commandwarp() {
		super("warp");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 0) {
			// Warps are looked up only in the sender's current world, so a warp set in another
			// world reads as missing.
			LocationManager manager = plugin.getWarpManager(player.getWorld());
			String msg = ChatColor.YELLOW + "Warps: ";
			for (String warp : manager.getKeys()) {
				// Each name is followed by ", ", including the last one.
				msg += warp + ", ";
			}
			player.sendMessage(msg);
		} else if (args.length == 1) {
			LocationManager manager = plugin.getWarpManager(player.getWorld());
			if (manager.exists(args[0])) {
				// Back is saved before the teleport so it holds the spot the sender left.
				plugin.getPlayerSettings(player).setBack(player.getLocation());
				player.teleport(manager.getLocation(args[0]));
				player.sendMessage(ChatColor.YELLOW + "You warped to: " + args[0]);
			} else {
				player.sendMessage(ChatColor.RED + "That warp does not exist!");
			}
		}
	}

	@Override
	public void runSign(OkapiCommands plugin, Player player, Sign sign) {
		String[] lines = sign.getLines();
		Run(plugin, plugin.getServer(), player, new String[] { lines[1] });
	}
}
