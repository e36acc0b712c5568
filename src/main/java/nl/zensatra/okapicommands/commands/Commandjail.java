/*
 * Jails a named online player at a jail location, looked up by name in the caller's world. The
 * jail manager is per world, so a jail name only resolves in the world the caller is in. Jailing
 * sets the jailed flag in the target's settings and teleports them; a target who is already jailed
 * stays where they are. Only exactly two arguments, player then jail, are handled.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.managers.LocationManager;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandjail extends OkapiCommand {

    public Commandjail() {
        super("jail");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 2) {

            LocationManager manager = plugin.getJailManager(player.getWorld());

            // An unknown jail name ends with no message. The player lookup only happens once the
            // jail exists.
            if (manager.exists(args[1])) {
                Player p = player.getServer().getPlayer(args[0]);

                if (p != null) {
                    // Targeting yourself is refused.
                    if (p != player) {
                        PlayerSettings settings = plugin.getPlayerSettings(p);
                        Location loc = manager.getLocation(args[1]);

                        // The flag check stops a second jail command from moving an already jailed
                        // player to another cell.
                        if (!settings.isJailed()) {
                            settings.setJailed(true);
                            p.teleport(loc);
                            p.sendMessage(ChatColor.RED + "You have been jailed by " + player.getName() + "!");
                            // The confirmation echoes args[0] as it was typed, not the resolved
                            // player's name.
                            player.sendMessage(ChatColor.YELLOW + "You have jailed " + args[0] + " at " + args[1] + "!");
                        } else {
                            player.sendMessage(ChatColor.RED + "This player is already jailed!");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "Why would you try to jail yourself ? -.-");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "That player does not exist!");
                }
            }
        }
    }
}
