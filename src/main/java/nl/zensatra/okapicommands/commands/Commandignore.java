/*
 * Adds one online player to the caller's ignore list in their settings and refuses to add a
 * duplicate. Any argument count other than one does nothing.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandignore extends OkapiCommand {

    public Commandignore() {
        super("ignore");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 1) {
            Player p = server.getPlayer(args[0]);

            if (p != null) {
                PlayerSettings settings = plugin.getPlayerSettings(player);
                
                // contains stops the same player being added twice. A successful add sends no
                // confirmation, so the caller only hears back on failure.
                if(!settings.getIgnoreList().contains(p)) {
                    settings.getIgnoreList().add(p);
                } else {
                    player.sendMessage(ChatColor.RED + "You are already ignoring this player!");
                }
            } else {
                player.sendMessage(ChatColor.RED + "That player does not exist!");
            }
        }
    }
}
