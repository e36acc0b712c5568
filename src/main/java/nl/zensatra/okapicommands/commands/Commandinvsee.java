/*
 * Replaces the caller's inventory with another player's contents, and restores it when the command
 * is called again with no arguments. The caller's own items are saved through setInvSee before
 * being overwritten. The invSeeing flag records that a saved copy exists. Both players' flags are
 * checked, so someone already viewing can neither start a second view nor be viewed.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandinvsee extends OkapiCommand {

    public Commandinvsee() {
        super("invsee");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        PlayerSettings settings = plugin.getPlayerSettings(player);

        if (args.length == 0) {
            // Restoring only when the flag is set stops stale saved contents from overwriting a
            // normal inventory.
            if (settings.isInvSeeing()) {
                // Clearing first and then setting the saved array puts back exactly what was
                // stored when viewing began.
                player.getInventory().clear();
                player.getInventory().setContents(settings.getInvSee());
                settings.setInvSeeing(false);
            } else {
                player.sendMessage(ChatColor.RED + "You are not watching someones inventory now!");
            }
        } else if (args.length == 1) {
            if (!settings.isInvSeeing()) {
                Player p = server.getPlayer(args[0]);

                if (p != null) {
                    if (p != player) {
                        // A target who is viewing is holding someone else's items, so copying them
                        // is refused.
                        if (!plugin.getPlayerSettings(p).isInvSeeing()) {
                            settings.setInvSeeing(true);
                            // This save must come before setContents below, or the caller's own
                            // items would be lost.
                            settings.setInvSee(player.getInventory().getContents());
                            player.getInventory().setContents(p.getInventory().getContents());
                            player.sendMessage(ChatColor.YELLOW + "You are now watching the inventory of " + p.getName() + "!");
                        } else {
                            player.sendMessage(ChatColor.RED + "That player is already watching someones inventory!");
                        }

                    } else {
                        player.sendMessage(ChatColor.RED + "You can't see your own inventory already ?");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "That player does not exist!");
                }
            } else {
                player.sendMessage(ChatColor.RED + "You are already watching someones inventory!");
            }
        }
    }
}
