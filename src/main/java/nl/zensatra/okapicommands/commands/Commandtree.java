package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.TreeType;
import org.bukkit.entity.Player;

public class Commandtree extends OkapiCommand {

	public Commandtree() {
		super("tree");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		// The tree grows at the block the player looks at, up to 20 blocks away.
		Location loc = player.getTargetBlock(null, 20).getLocation();
		TreeType type = null;
		try {
			// The name is upper-cased to match TreeType constants, so "birch" works. An unknown
			// or missing name leaves type null.
			type = TreeType.valueOf(args[0].toUpperCase());
		} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
			// Unknown or missing tree type, handled below
		}
		if (type != null) {
			player.getWorld().generateTree(loc, type);
			player.sendMessage(ChatColor.YELLOW + "You generated a tree!");
		} else {
			player.sendMessage("That type of tree does not exist!");
		}
	}
}
