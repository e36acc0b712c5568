/*
 * Pulls the named online player to the caller's position. Unlike tp, the checks and the back
 * location use the target's settings. A target with teleporting disabled is refused unless the
 * caller has the ignore permission, and the target's old location is saved before the move; both
 * players are told.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandtphere extends OkapiCommand {

	public Commandtphere() {
		super("tphere");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if(args.length == 1)
		{
			Player p = player.getServer().getPlayer(args[0]);
			if(p != null)
			{
				// Naming yourself is refused, since the move would leave you where you are.
				if(p != player)
				{
					PlayerSettings settings = plugin.getPlayerSettings(p);
					if(!settings.isTeleportingEnabled() && !plugin.permission(player, "okapicommands.tp.ignore", false))
					{
						player.sendMessage(ChatColor.RED + p.getName() + "'s teleporting is disabled!");
					}
					else
					{
						settings.setBack(p.getLocation());
						p.teleport(player);
						p.sendMessage(ChatColor.YELLOW + player.getName() + " has teleported you to him!");
						player.sendMessage(ChatColor.YELLOW + "You have teleported " + p.getName() + " to you!");
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED + "Dude, you are at your own position already.");
				}
			}
			else
			{
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
