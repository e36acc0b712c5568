/*
 * Flips the teleporting flag in PlayerSettings that Commandtpthere checks. With no arguments it
 * flips the sender's own flag; with one argument and the okapicommands.tptoggle.other permission
 * it flips the flag of a named online player.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandtptoggle extends OkapiCommand {

	public Commandtptoggle() {
		super("tptoggle");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		// Toggling your own flag needs no extra permission check here.
		if (args.length == 0) {
			PlayerSettings settings = plugin.getPlayerSettings(player);
			if (settings.isTeleportingEnabled()) {
				settings.setTeleportingEnabled(false);
				player.sendMessage(ChatColor.YELLOW + "You toggled teleporting off!");
			} else {
				settings.setTeleportingEnabled(true);
				player.sendMessage(ChatColor.YELLOW + "You toggle teleporting on!");
			}
		} else if (args.length == 1 && plugin.permission(player, "okapicommands.tptoggle.other")) {
			Player p = server.getPlayer(args[0]);
			if (p != null) {
				// Naming yourself sends no message; the no-argument form covers that case.
				if (p != player) {
					PlayerSettings settings = plugin.getPlayerSettings(p);
					if (settings.isTeleportingEnabled()) {
						settings.setTeleportingEnabled(false);
						// Only the sender is told; the target gets no message.
						player.sendMessage(ChatColor.YELLOW + "You toggled " + p.getName() + "'s teleporting off!");
					} else {
						settings.setTeleportingEnabled(true);
						player.sendMessage(ChatColor.YELLOW + "You toggled " + p.getName() + "'s teleporting on!");
					}
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}
}
