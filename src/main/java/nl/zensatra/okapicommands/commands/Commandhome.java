/*
 * Teleports the caller to a saved home. With no argument it uses the default home. With one name
 * and the multiple-homes permission it uses that named home. With two arguments it uses another
 * player's named home. Before every teleport, the caller's current location is stored as their
 * back location. Using a sign reads the target from the sign's lines. It either calls HomeOther
 * without a permission check or falls back to Run with a single argument.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class Commandhome extends OkapiCommand implements ISignCommand {

    public Commandhome() {
        super("home");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        // No argument uses getHome; a null result means no home has been set.
        if (args.length == 0) {
            PlayerSettings settings = plugin.getPlayerSettings(player);
            Location loc = settings.getHome();

            if (loc != null) {
                // back is saved before the teleport so it records where the player stood, not
                // where they arrive.
                settings.setBack(player.getLocation());
                player.teleport(loc);
                player.sendMessage(ChatColor.YELLOW + "Welcome to your home!");
            } else {
                player.sendMessage(ChatColor.RED + "You don't have a home yet!");
            }
        } else if (args.length == 1 && (plugin.permission(player, "okapicommands.home.multiple"))) {
            PlayerSettings settings = plugin.getPlayerSettings(player);

            if (settings.getHomeManager().exists(args[0])) {
                settings.setBack(player.getLocation());
                player.teleport(settings.getHomeManager().getLocation(args[0]));
                player.sendMessage(ChatColor.YELLOW + "Welcome to your home!");
            } else {
                player.sendMessage(ChatColor.RED + "That home does not exist!");
            }
        } else if (args.length == 2) {
            HomeOther(plugin, player, args, true);
        }
    }

    @Override
    public void runSign(OkapiCommands plugin, Player player, Sign sign) {
        Server server = plugin.getServer();
        String[] lines = sign.getLines();
        // The second sign line is tried as a player name first. If an online player matches, the
        // second and third lines become the owner and the home name.
        Player p = server.getPlayer(lines[1]);

        if (p != null) {
            HomeOther(plugin, player, new String[]{lines[1], lines[2]}, false);
        } else {
            // Otherwise the second line is taken as the caller's own home name and goes through
            // Run, so the multiple-homes permission is still checked.
            Run(plugin, server, player, new String[]{lines[1]});
        }
    }

    // args[0] is the player name, args[1] the home name
    public void HomeOther(OkapiCommands plugin, Player player, String[] args, boolean CheckPerms) {
        // The sign path passes false, so home.other is never checked there.
        if (CheckPerms) {
            if (!plugin.permission(player, "okapicommands.home.other")) {
                return;
            }
        }

        Player p = player.getServer().getPlayer(args[0]);

        if (p != null) {
            // Naming yourself is refused, and you are pointed to the one-argument form.
            if (p != player) {
                PlayerSettings settings = plugin.getPlayerSettings(p);

                if (settings.getHomeManager().exists(args[1])) {
                    // The back location is stored for the caller, who is the one moved; the owner
                    // p only gets a notice.
                    plugin.getPlayerSettings(player).setBack(player.getLocation());
                    player.teleport(settings.getHomeManager().getLocation(args[1]));
                    player.sendMessage(ChatColor.YELLOW + "You have teleported: " + p.getName() + " to your home!");
                    p.sendMessage(ChatColor.YELLOW + player.getName() + " has send you to his home!");
                } else {
                    player.sendMessage(ChatColor.RED + "That home does not exist!");
                }
            } else {
                player.sendMessage(ChatColor.RED + "Just use /home [name]!");
            }
        } else {
            player.sendMessage(ChatColor.RED + "That player does not exist!");
        }
    }
}
