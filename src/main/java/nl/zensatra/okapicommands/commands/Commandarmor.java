/*
 * Handles the armor command, which puts one armor set of a chosen material into all four armor
 * slots. It equips the caller or, with the other-player permission, a named online player. With no
 * arguments it lists the accepted material names, and counts above two do nothing.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commandarmor extends OkapiCommand {

	public Commandarmor() {
		super("armor");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 0) {
			player.sendMessage(ChatColor.GREEN
					+ "Armor types: Diamond, Gold, Iron, Leather");
		} else if (args.length == 1) {
			// One argument is the material, and upper-casing makes the match case-insensitive, so
			// "iron" becomes IRON.
			Armor(player, args[0].toUpperCase());
		} else if (args.length == 2) {
			if (plugin.permission(player, "okapicommands.armor.other")) {
				Player p = server.getPlayer(args[0]);
				if (p != null) {
					Armor(p, args[1].toUpperCase());
				}
			}
		}
	}

	public void Armor(Player player, String type) {
		// Only these four names pass, so each name built below, such as IRON plus _BOOTS giving
		// IRON_BOOTS, is one that Material.valueOf resolves.
		if (type.equals("DIAMOND") || type.equals("GOLD")
				|| type.equals("IRON") || type.equals("LEATHER")) {
			player.getInventory().setBoots(
					new ItemStack(Material.valueOf(type + "_BOOTS"), 1));
			player.getInventory().setChestplate(
					new ItemStack(Material.valueOf(type + "_CHESTPLATE"), 1));
			player.getInventory().setHelmet(
					new ItemStack(Material.valueOf(type + "_HELMET"), 1));
			player.getInventory().setLeggings(
					new ItemStack(Material.valueOf(type + "_LEGGINGS"), 1));
			player.sendMessage(ChatColor.YELLOW + "You got a shiny new armor!");
		} else {
			player.sendMessage(ChatColor.RED + "That armor type does not exist!");
		}
	}
}
