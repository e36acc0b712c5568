/*
 * Saves the player's current location as a home in their settings. With no arguments it becomes
 * the single default home. With one argument it is stored as a named home in the home manager,
 * only for players holding the multiple-homes permission; without that permission nothing happens.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandsethome extends OkapiCommand
{

	public Commandsethome() 
	{
		super("sethome");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) 
	{
		if(args.length == 0)
		{
			PlayerSettings settings = plugin.getPlayerSettings(player);
			settings.setHome(player.getLocation());
			
			player.sendMessage(ChatColor.YELLOW + "You have set a home!");
		}
		else if(args.length == 1 && plugin.permission(player, "okapicommands.sethome.multiple"))
		{
			PlayerSettings settings = plugin.getPlayerSettings(player);
			// A name that is already taken is never overwritten; the player is only told.
			if(settings.getHomeManager().exists(args[0]))
			{
				player.sendMessage("That home already exists!");
			}
			else
			{
				settings.getHomeManager().AddLocation(args[0], player.getLocation());
				player.sendMessage(ChatColor.YELLOW + "You created a new home named: " + args[0]);
			}
		}
	}

}
