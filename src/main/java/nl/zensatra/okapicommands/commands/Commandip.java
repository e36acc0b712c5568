/*
 * Tells the caller their own IP address. With one argument and the ip.other permission, it tells
 * them the address of a named online player instead.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandip extends OkapiCommand {

    public Commandip() {
        super("ip");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 0) {
            // getAddress gives the socket address. getHostAddress turns its InetAddress into text
            // without the port.
            player.sendMessage(ChatColor.YELLOW + "Your ip address is " + player.getAddress().getAddress().getHostAddress());
        } else if (args.length == 1 && plugin.permission(player, "okapicommands.ip.other")) {
            Player p = server.getPlayer(args[0]);

            // An unknown name sends nothing back.
            if (p != null) {
                player.sendMessage(ChatColor.YELLOW + "The ip address from " + p.getName() + " is " + p.getAddress().getAddress().getHostAddress());
            }
        }
    }
}
