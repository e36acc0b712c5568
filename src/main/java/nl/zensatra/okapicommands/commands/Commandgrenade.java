/*
 * Turns the block the player is looking at into TNT and sets fire on the block above it. No
 * arguments are read.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class Commandgrenade extends OkapiCommand {

    public Commandgrenade() {
        super("grenade");
    }

    @Override
    public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
        // A null filter to getTargetBlock treats only air as see-through. The range of 50 limits
        // how far along the line of sight the search goes.
        Block block = player.getTargetBlock(null, 50);
        block.setType(Material.TNT);
        block.getRelative(BlockFace.UP).setType(Material.FIRE);
    }
}
