/*
 * Toggles a hidden flag in the per-player settings and broadcasts a join or leave message, so
 * other players see the change as the player logging in or out. With no arguments it flips the
 * caller's own flag. With one argument it flips the named online player's flag and tells that
 * player who did it. The broadcast matches the new state: hiding announces leaving, and revealing
 * announces joining.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandhide extends OkapiCommand {

    public Commandhide() {
        super("hide");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 0) {
            PlayerSettings settings = plugin.getPlayerSettings(player);

            // The flag and the broadcast are chosen together, so repeated calls alternate between
            // hidden and visible.
            if (settings.isHidden()) {
                settings.setHidden(false);
                player.sendMessage("You are now visible!");
                player.getServer().broadcastMessage(ChatColor.YELLOW + player.getName() + " has joined the game.");
            } else {
                settings.setHidden(true);
                player.sendMessage("You are now hidden!");
                player.getServer().broadcastMessage(ChatColor.YELLOW + player.getName() + " has left the game.");
            }
        } else if (args.length == 1) {

            Player p = server.getPlayer(args[0]);

            if (p != null) {
                PlayerSettings settings = plugin.getPlayerSettings(p);

                if (settings.isHidden()) {
                    settings.setHidden(false);
                    p.sendMessage("You are made visible by " + player.getName() + "!");
                    p.getServer().broadcastMessage(ChatColor.YELLOW + p.getName() + " has joined the game.");
                } else {
                    settings.setHidden(true);
                    p.sendMessage("You are hidden by " + player.getName() + "!");
                    p.getServer().broadcastMessage(ChatColor.YELLOW + p.getName() + " has left the game.");
                }
            } else {
                // Only an unknown name gets an error message; two or more arguments are silently
                // ignored.
                player.sendMessage(ChatColor.RED + "That player does not exist!");
            }
        }
    }
}
