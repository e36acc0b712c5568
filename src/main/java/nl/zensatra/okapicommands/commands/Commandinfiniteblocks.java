/*
 * Toggles the infinite-blocks flag in the per-player settings. With no arguments it toggles the
 * caller's flag; with one argument it toggles the named online player's flag. Only the settings
 * flag changes here. When another player is targeted, both players get a message naming the other.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandinfiniteblocks extends OkapiCommand {

    public Commandinfiniteblocks() {
        super("infiniteblocks");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 0) {
            PlayerSettings settings = plugin.getPlayerSettings(player);

            // The new value is always the negation of the current one, so off becomes on and on
            // becomes off on each call.
            if (!settings.isInfiniteBlocks()) {
                settings.setInfiniteBlocks(true);
                player.sendMessage(ChatColor.YELLOW + "You turned on infinite blocks!");
            } else {
                settings.setInfiniteBlocks(false);
                player.sendMessage(ChatColor.YELLOW + "You turned off infinite blocks!");
            }
        } else if (args.length == 1) {

            // An unknown name gets no reply, unlike most other commands. Two or more arguments are
            // also ignored.
            Player p = server.getPlayer(args[0]);

            if (p != null) {
                PlayerSettings settings = plugin.getPlayerSettings(p);

                if (!settings.isInfiniteBlocks()) {
                    settings.setInfiniteBlocks(true);
                    p.sendMessage(ChatColor.YELLOW + "You got infinite blocks from " + player.getName() + "!");
                    player.sendMessage(ChatColor.YELLOW + "You gave " + p.getName() + " infinite blocks!");
                } else {
                    settings.setInfiniteBlocks(false);
                    p.sendMessage(ChatColor.YELLOW + "Your infinite blocks got removed by " + player.getName() + "!");
                    player.sendMessage(ChatColor.YELLOW + "You removed the infinite blocks of " + p.getName() + "!");
                }
            }
        }
    }
}
