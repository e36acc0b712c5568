/*
 * Toggles the instant-mine flag in the per-player settings. With no arguments it toggles the
 * caller's flag; with one argument it toggles the named online player's flag. Only the settings
 * flag changes here. When another player is targeted, both players get a message naming the other.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandinstantmine extends OkapiCommand {

    public Commandinstantmine() {
        super("instantmine");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 0) {
            PlayerSettings settings = plugin.getPlayerSettings(player);

            // The new value is always the negation of the current one, so each call flips it: off
            // goes on, and on goes off.
            if (!settings.isInstantMine()) {
                settings.setInstantMine(true);
                player.sendMessage(ChatColor.YELLOW + "You turned on instant mine!");
            } else {
                settings.setInstantMine(false);
                player.sendMessage(ChatColor.YELLOW + "You turned off instant mine!");
            }
        } else if (args.length == 1) {

            // An unknown name gets no reply. Two or more arguments are also ignored.
            Player p = server.getPlayer(args[0]);

            if (p != null) {
                PlayerSettings settings = plugin.getPlayerSettings(p);

                if (!settings.isInstantMine()) {
                    settings.setInstantMine(true);
                    p.sendMessage(ChatColor.YELLOW + "You got instant mine from " + player.getName() + "!");
                    player.sendMessage(ChatColor.YELLOW + "You gave " + p.getName() + " instant mine!");
                } else {
                    settings.setInstantMine(false);
                    p.sendMessage(ChatColor.YELLOW + "Your instant mine got removed by " + player.getName() + "!");
                    player.sendMessage(ChatColor.YELLOW + "You removed the instant mine of " + p.getName() + "!");
                }
            }
        }
    }
}
