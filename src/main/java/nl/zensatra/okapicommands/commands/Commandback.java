/*
 * Teleports the caller to the back location stored in their player settings, or tells them that
 * none is stored yet.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandback extends OkapiCommand {

	public Commandback() {
		super("back");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		Location back = plugin.getPlayerSettings(player).getBack();
		// A null back location means none has been recorded for this player.
		if (back != null) {
			player.teleport(back);
		} else {
			player.sendMessage(ChatColor.RED + "You didn't teleport yet!");
		}
	}

}
