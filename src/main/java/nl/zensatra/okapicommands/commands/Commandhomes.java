/*
 * Lists the caller's named homes from their home manager as a single comma-separated chat line.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.managers.LocationManager;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandhomes extends OkapiCommand {

    public Commandhomes() {
        super("homes");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        LocationManager manager = plugin.getPlayerSettings(player).getHomeManager();
        String msg = ChatColor.YELLOW + "Homes: ";

        // Every key gets a comma and space after it, including the last one. With no homes, only
        // the heading is sent.
        for (String str : manager.getKeys()) {
            msg += str + ", ";
        }

        player.sendMessage(msg);
    }
}
