/*
 * Teleports the player to another online player named in the single argument. A target whose
 * settings disable teleporting is refused unless the caller has the ignore permission. Before the
 * move the caller's location is saved as their back location, and the target is told unless the
 * caller's settings mark them hidden.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandtp extends OkapiCommand
{

	public Commandtp() {
		super("tp");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 1)
		{
			Player p = player.getServer().getPlayer(args[0]);
			if(p != null)
			{
				// Naming yourself is refused rather than teleporting in place.
				if(p != player)
				{
					PlayerSettings settings = plugin.getPlayerSettings(player);
					if(!plugin.getPlayerSettings(p).isTeleportingEnabled() && !plugin.permission(player, "okapicommands.tp.ignore", false))
					{
						player.sendMessage(ChatColor.RED + p.getName() + "'s teleporting is disabled!");
					}
					else
					{
						settings.setBack(player.getLocation());
						player.teleport(p);
						player.sendMessage(ChatColor.YELLOW + "You teleported to " + p.getName() + "!");
						if(!settings.isHidden())
							p.sendMessage(ChatColor.YELLOW + player.getName() + " teleported to you!");
					}
				}
				else
				{
					player.sendMessage(ChatColor.RED + "You can't teleport to yourself!");
				}
			}
			else
			{
				player.sendMessage(ChatColor.RED + "That player does not exist!");
			}
		}
	}

}
