/*
 * Sends a message only to players near the sender, within a chosen range of at most 100 blocks.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Commandwhisper extends OkapiCommand {

	public Commandwhisper() {
		super("whisper");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if (args.length >= 2) {
			int range = 0;
			try {
				// The first argument is the range, and the rest of the arguments form the message.
				range = Integer.parseInt(args[0]);
			} catch (NumberFormatException ex) {
				player.sendMessage(ChatColor.YELLOW + "Enter a valid range!");
				return;
			}

			// Ranges above 100 are refused.
			if (range > 100) {
				player.sendMessage(ChatColor.YELLOW + "The maximum range you can choose is 100, Bitch!");
				return;
			}

			String msg = ChatColor.YELLOW + "[" + player.getName() + "] ";
			int count = 0;
			// Words from index 1 are joined with a trailing space, so "/whisper 10 hi all" gives
			// "[name] hi all ".
			for (int i = 1; i < args.length; i++) {
				msg += args[i] + ' ';
			}

			// The search box reaches the range on each axis and leaves out the sender, so count
			// covers other players only.
			for (Entity entity : player.getNearbyEntities(range, range, range)) {
				if (entity instanceof Player) {
					Player p = (Player) entity;
					p.sendMessage(msg);
					++count;
				}
			}

			player.sendMessage(ChatColor.YELLOW + "You have send your message to " + count + " other players!");
		}
	}
}
