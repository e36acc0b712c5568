/*
 * Gives the caller an item chosen by numeric ID or by material name. One argument gives a full
 * stack; two arguments give a chosen amount. Both forms first reduce the item to a numeric ID,
 * then look up the Material by that ID, build an ItemStack and add it to the inventory. Using a
 * sign passes the sign's second line through plugin.Command as a one-argument item command.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commanditem extends OkapiCommand implements ISignCommand {

    public Commanditem() {
        super("item");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        if (args.length == 1) {
            // A number is tried first. Text that doesn't parse is upper-cased and matched against
            // Material names, so "diamond" becomes DIAMOND and resolves the same as its ID.
            int id = 0;

            try {
                id = Integer.parseInt(args[0]);
            } catch (NumberFormatException ex) {
                Material mat = Material.getMaterial(args[0].toUpperCase());

                if (mat != null) {
                    id = mat.getId();
                } else {
                    player.sendMessage(ChatColor.RED + "That item does not exist!");
                    return;
                }
            }

            // A number that parses but has no Material is rejected here. A name that matched a
            // Material has already passed this lookup.
            Material mat = Material.getMaterial(id);
            if (mat == null) {
                player.sendMessage(ChatColor.RED + "That item does not exist!");
                return;
            }
            // One argument gives a full stack of getMaxStackSize items, for example 64 for most
            // blocks.
            ItemStack stack = new ItemStack(mat, mat.getMaxStackSize());
            player.getInventory().addItem(stack);
            // The reported name is the enum constant in lower case, so DIAMOND_SWORD becomes
            // diamond_sword.
            player.sendMessage(ChatColor.YELLOW + "You spawned " + stack.getAmount() + " " + mat.toString().toLowerCase() + "!");
        } else if (args.length == 2) {
            int id = 0;
            int amount = 0;

            try {
                id = Integer.parseInt(args[0]);
            } catch (NumberFormatException ex) {
                Material mat = Material.getMaterial(args[0].toUpperCase());

                if (mat != null) {
                    id = mat.getId();
                } else {
                    player.sendMessage(ChatColor.RED + "That item does not exist!");
                    return;
                }
            }
            
            try {
                // The amount is parsed only after the item is resolved. An unknown item therefore
                // reports "does not exist" even when the amount is also invalid.
                amount = Integer.parseInt(args[1]);
            } catch (NumberFormatException ex) {
                player.sendMessage(ChatColor.RED + "You entered a invalid amount!");
                return;
            }
            
            Material mat = Material.getMaterial(id);
            if (mat == null) {
                player.sendMessage(ChatColor.RED + "That item does not exist!");
                return;
            }
            // The parsed amount goes into the ItemStack unchanged.
            ItemStack stack = new ItemStack(mat, amount);
            player.getInventory().addItem(stack);
            player.sendMessage(ChatColor.YELLOW + "You spawned " + stack.getAmount() + " " + mat.toString().toLowerCase() + "!");
        }
    }

    @Override
    public void runSign(OkapiCommands plugin, Player player, Sign sign) {
        String[] lines = sign.getLines();
        // Only the second sign line is passed on, so a sign always produces the one-argument,
        // full-stack form through the plugin's named dispatch.
        plugin.Command(player, "item", new String[] {lines[1]});
    }
}
