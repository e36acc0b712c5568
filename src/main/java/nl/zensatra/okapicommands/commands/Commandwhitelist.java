/*
 * Manages the server whitelist through the Bukkit Server and OfflinePlayer API. One argument
 * reloads, enables or disables it, and two arguments add or remove a player by name. Unknown
 * subcommands send nothing.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandwhitelist extends OkapiCommand {

	public Commandwhitelist() {
		super("whitelist");
	}

	/**
	 * The suppression covers getOfflinePlayer with a name, which Bukkit marks deprecated.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 0) {
			player.sendMessage(ChatColor.GREEN + "Commands: add, remove, reload, enable and disable!");
		} else if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				// This reloads the server's own whitelist, not a list kept by the plugin.
				player.getServer().reloadWhitelist();
				player.sendMessage(ChatColor.YELLOW + "You have reloaded the whitelist!");
			} else if (args[0].equalsIgnoreCase("enable")) {
				server.setWhitelist(true);
				player.sendMessage(ChatColor.YELLOW + "You have enabled the whitelist!");
			} else if (args[0].equalsIgnoreCase("disable")) {
				server.setWhitelist(false);
				player.sendMessage(ChatColor.YELLOW + "You have disabled the whitelist!");
			}
		} else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("add")) {
				// The player need not be online; the name is looked up as an offline player.
				OfflinePlayer p = player.getServer().getOfflinePlayer(args[1]);
				if (p != null) {
					// Adding a player who is already listed is reported instead of being repeated.
					if (!p.isWhitelisted()) {
						p.setWhitelisted(true);
						player.sendMessage(ChatColor.YELLOW + "U added "+ p.getName() +" to the whitelist!");
					} else {
						player.sendMessage(ChatColor.RED + "This player is already whitelisted!");
					}
				}
			} else if (args[0].equalsIgnoreCase("remove")) {
				OfflinePlayer p = player.getServer().getOfflinePlayer(args[1]);
				if (p != null) {
					if (p.isWhitelisted()) {
						p.setWhitelisted(false);
						player.sendMessage(ChatColor.YELLOW + "Y U NO LIKE " + p.getName().toUpperCase() + " TO BE ON YOUR SERVER?");
					} else {
						player.sendMessage(ChatColor.RED + "This player is not whitelisted!");
					}
				}
			}
		}
	}
}
