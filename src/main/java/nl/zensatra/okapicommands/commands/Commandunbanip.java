/*
 * Removes an exact IP string from the plugin's IP ban filter.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandunbanip extends OkapiCommand {

	public Commandunbanip() {
		super("unbanip");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 1) {
			String ip = args[0];
			// Matching uses the text as typed, and when the address is not listed no message is
			// sent.
			if (plugin.getIpBanFilter().contains(ip)) {
				plugin.getIpBanFilter().remove(ip);
				player.sendMessage(ChatColor.YELLOW + "You removed " + ip + " from your ipban list!");
			}
		}
	}
}
