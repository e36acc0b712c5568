/*
 * Adds an IP address to the plugin's IP ban filter. The address comes from a named online player,
 * who is kicked first, or else from the raw argument.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandbanip extends OkapiCommand {

	public Commandbanip() {
		super("banip");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 1) {
			Player p = server.getPlayer(args[0]);
			String ip = "";
			// For an online player, their address is stored. Otherwise the argument itself is
			// used as the address.
			if (p != null) {
				p.kickPlayer("Reason: Your ip has been banned from this server!");
				ip = p.getAddress().getAddress().getHostAddress();
			} else {
				ip = args[0];
			}
			// An address already in the filter is skipped without a message.
			if (!plugin.getIpBanFilter().contains(ip)) {
				plugin.getIpBanFilter().add(ip);
				player.sendMessage(ChatColor.YELLOW + "You added " + ip + " to your ipban list!");
			}
		}
	}

}
