/*
 * Broadcasts one chat line to the whole server, starting with a purple God tag and followed by
 * every argument joined with spaces. With no arguments nothing is sent.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandgodsays extends OkapiCommand {

    public Commandgodsays() {
        super("godsays");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length >= 1) {
            String msg = "[" + ChatColor.LIGHT_PURPLE + "God" + ChatColor.WHITE + "] ";
            // Each word gets a space after it, so the broadcast ends with one trailing space.
            for (int i = 0; i < args.length; i++) {
                msg += args[i] + " ";
            }
            player.getServer().broadcastMessage(msg);
        } else {
            return;
        }
    }
}
