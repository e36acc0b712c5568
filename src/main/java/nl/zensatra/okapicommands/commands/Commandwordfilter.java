/*
 * Edits the plugin's word filter and the main-settings flag that switches it on or off. One
 * argument reloads, enables or disables the filter. Two arguments add or remove a word, each
 * guarded by a contains check, so a duplicate or missing word is reported instead.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandwordfilter extends OkapiCommand {

	public Commandwordfilter() {
		super("wordfilter");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length == 0) {
			player.sendMessage(ChatColor.GREEN + "Commands: add, remove, reload, enable and disable!");
		} else if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				// Clearing first means the list afterwards holds only what LoadAll adds, not old
				// entries plus new ones.
				plugin.getWordFilter().clear();
				plugin.getWordFilter().LoadAll();
				player.sendMessage(ChatColor.YELLOW + "You have reloaded the wordfilter!");
			} else if (args[0].equalsIgnoreCase("enable")) {
				// Only the flag changes and the word list is kept, so re-enabling uses the same
				// words.
				plugin.getMainSettings().WordFilterEnabled = true;
				player.sendMessage(ChatColor.YELLOW + "You have enabled the wordfilter!");
			} else if (args[0].equalsIgnoreCase("disable")) {
				plugin.getMainSettings().WordFilterEnabled = false;
				player.sendMessage(ChatColor.YELLOW + "You have disabled the wordfilter!");
			}
		} else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("add")) {
				// The word is looked up exactly as typed.
				if (!plugin.getWordFilter().contains(args[1])) {
					plugin.getWordFilter().add(args[1]);
					player.sendMessage(ChatColor.YELLOW + "You have add " + args[1] + " to the wordfilter!");
				} else {
					player.sendMessage(ChatColor.RED + "That word is already in the list!");
				}
			} else if (args[0].equalsIgnoreCase("remove")) {
				if (plugin.getWordFilter().contains(args[1])) {
					plugin.getWordFilter().remove(args[1]);
					player.sendMessage(ChatColor.YELLOW + "You have removed " + args[1] + " to the wordfilter!");
				} else {
					player.sendMessage(ChatColor.RED + "That word is not in the list!");
				}
			}
		}
	}

}
