/*
 * Sends every other online player to one warp in the sender's world, saving each one's back
 * location first. It then announces the move to the whole server.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.managers.LocationManager;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandwarpall extends OkapiCommand {

	public Commandwarpall() {
		super("warpall");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 1) {
			LocationManager manager = plugin.getWarpManager(player.getWorld());
			if (manager.exists(args[0])) {
				for (Player p : server.getOnlinePlayers()) {
					// The sender stays put and keeps their own back location.
					if (p != player) {
						plugin.getPlayerSettings(p).setBack(p.getLocation());
						p.teleport(manager.getLocation(args[0]));
					}
				}
				// The broadcast also reaches the sender, who then gets a second, personal message.
				server.broadcastMessage(ChatColor.YELLOW + player.getName() + " teleported everyone to " + args[0] + "!");
				player.sendMessage(ChatColor.YELLOW + "You warped everyone to " + args[0] + "!");
			} else {
				player.sendMessage(ChatColor.RED + "That warp does not exist!");
			}
		}
	}
}
