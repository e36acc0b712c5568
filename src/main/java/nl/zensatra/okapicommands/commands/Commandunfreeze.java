/*
 * Clears the frozen flag in a named online player's PlayerSettings when it is set.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandunfreeze extends OkapiCommand {

	public Commandunfreeze() {
		super("unfreeze");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 1) {
			Player p = player.getServer().getPlayer(args[0]);
			if (p != null) {
				// Naming yourself produces no message.
				if (p != player) {
					PlayerSettings settings = plugin.getPlayerSettings(p);
					if (settings.isFrozen()) {
						// A successful unfreeze sends no message to either player.
						plugin.getPlayerSettings(p).setFrozen(false);
					} else {
						player.sendMessage(ChatColor.RED + "Player is not frozen!");
					}
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}
}
