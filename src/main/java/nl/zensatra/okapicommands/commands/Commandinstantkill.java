/*
 * Toggles the instant-kill flag in the per-player settings. With no arguments it toggles the
 * caller's flag; with one argument it toggles the named online player's flag. Only the settings
 * flag changes here. When another player is targeted, both players get a message naming the other.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandinstantkill extends OkapiCommand {

    public Commandinstantkill() {
        super("instantkill");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 0) {
            PlayerSettings settings = plugin.getPlayerSettings(player);

            // The new value is always the negation of the current one, so each call flips it: off
            // goes on, and on goes off.
            if (!settings.isInstantKill()) {
                settings.setInstantKill(true);
                player.sendMessage(ChatColor.YELLOW + "You turned on instant kill!");
            } else {
                settings.setInstantKill(false);
                player.sendMessage(ChatColor.YELLOW + "You turned off instant kill!");
            }
        } else if (args.length == 1) {

            // An unknown name gets no reply. Two or more arguments are also ignored.
            Player p = server.getPlayer(args[0]);

            if (p != null) {
                PlayerSettings settings = plugin.getPlayerSettings(p);

                if (!settings.isInstantKill()) {
                    settings.setInstantKill(true);
                    p.sendMessage(ChatColor.YELLOW + "You got instant kill from " + player.getName() + "!");
                    player.sendMessage(ChatColor.YELLOW + "You gave " + p.getName() + " instant kill!");
                } else {
                    settings.setInstantKill(false);
                    p.sendMessage(ChatColor.YELLOW + "Your instant kill got removed by " + player.getName() + "!");
                    player.sendMessage(ChatColor.YELLOW + "You removed the instant kill of " + p.getName() + "!");
                }
            }
        }
    }
}
