/*
 * Restores health, food and fire state, either for the caller or, with one argument, for a named
 * online player. Run handles the chat command. runSign, from ISignCommand, is a reduced path that
 * only resets the sign user's health.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;

public class Commandheal extends OkapiCommand implements ISignCommand {

    public Commandheal() {
        super("heal");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if(args.length == 0) {
            // 20 is the full value for both health and food level. Zero fire ticks stops the
            // player burning.
            player.setHealth(20);
            player.setFoodLevel(20);
            player.setFireTicks(0);
            player.sendMessage(ChatColor.YELLOW + "Thou haz been healed by the okapi god!");
        } else if (args.length == 1) {
            // getPlayer resolves the name to an online player, or returns null when none matches.
            // Two or more arguments match no branch and do nothing.
            Player p = server.getPlayer(args[0]);

            if(p != null) {
                p.setHealth(20);
                p.setFoodLevel(20);
                p.setFireTicks(0);
                p.sendMessage(ChatColor.YELLOW + "Thou haz been healed by the okapi god!");
                player.sendMessage(ChatColor.YELLOW + "You healed " + p.getName() + "!");
            } else {
                player.sendMessage(ChatColor.RED + "That player does not exist!");
            }
        }        
    }

    @Override
    public void runSign(OkapiCommands plugin, Player player, Sign sign) {
        // Using the sign skips food, fire and messages; only health is restored.
        player.setHealth(20);
    }
}
