/*
 * Sets the food level to 20 for the caller, or with one argument for a named online player when
 * the hunger.other permission passes. Two or more arguments do nothing.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandhunger extends OkapiCommand {

    public Commandhunger() {
        super("hunger");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 0) {
            player.setFoodLevel(20);
            player.sendMessage(ChatColor.YELLOW + "Thou haz gotten food from the okapi god!");
        } else if (args.length == 1) {
            // The permission is checked before the name lookup, so a caller without it never
            // reaches the player-not-found message.
            if (plugin.permission(player, "okapicommands.hunger.other")) {

                Player p = server.getPlayer(args[0]);

                if (p != null) {
                    p.setFoodLevel(20);
                    p.sendMessage(ChatColor.YELLOW + "Thou haz gotten food from the okapi god!");
                } else {
                    player.sendMessage(ChatColor.RED + "That player does not exist!");
                }
            }
        }
    }
}
