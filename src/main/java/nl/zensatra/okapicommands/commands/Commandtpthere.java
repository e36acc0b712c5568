/*
 * Teleports a named online player onto the block the sender is looking at, within 20 blocks. The
 * target's teleport setting in PlayerSettings blocks the move unless the sender holds
 * okapicommands.tp.ignore. The target's old location is stored as their back point before the
 * jump.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class Commandtpthere extends OkapiCommand {

	public Commandtpthere() {
		super("tpthere");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		// Any other number of arguments does nothing.
		if (args.length == 1) {
			Player p = player.getServer().getPlayer(args[0]);
			if (p != null) {
				// Don't let someone use this on himself.
				if (p != player) {
					PlayerSettings settings = plugin.getPlayerSettings(p);
					if (settings.isTeleportingEnabled() || plugin.permission(player, "okapicommands.tp.ignore", false)) {
						// A null set means only air counts as see-through when tracing the line of
						// sight.
						Block block = player.getTargetBlock(null, 20);
						// Both blocks above the target must be air so a player, two blocks tall,
						// fits. For example, a target block at y=64 needs air at 65 and 66.
						if (block.getRelative(BlockFace.UP).getType() == Material.AIR && block.getRelative(BlockFace.UP).getRelative(BlockFace.UP).getType() == Material.AIR) {
							// Saved before teleporting, so the back location is the spot the
							// target left.
							settings.setBack(p.getLocation());
							Location loc = block.getLocation();
							// Raised by one so the player stands on top of the block, at y=65 in
							// the example above.
							loc.setY(loc.getY() + 1);
							p.teleport(loc);
							p.sendMessage(ChatColor.YELLOW + player.getName() + " has teleported you to him!");
							player.sendMessage(ChatColor.YELLOW + "You have teleported " + p.getName()+ " to you!");
						} else {
							player.sendMessage(ChatColor.RED + "You can't teleport someone in a wall you sneaky bastard! Tping above lava works tho >:D");
						}
					} else {
						player.sendMessage(ChatColor.RED + p.getName() + "'s teleporting is disabled!");
					}
				} else {
					player.sendMessage(ChatColor.RED + "No cheating over lava pools and holes your bastard!");
				}
			} else {
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}
}
