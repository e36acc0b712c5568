/*
 * Toggles the player's membership in the plugin's spies collection, removing them when present and
 * adding them when absent, then tells them their new state. Arguments are ignored.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandspy extends OkapiCommand
{

	public Commandspy() {
		super("spy");
	}
	
	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) 
	{
		if(plugin.getSpiesManager().contains(player))
		{
			plugin.getSpiesManager().remove(player);
			player.sendMessage(ChatColor.YELLOW + "You are not spying anymore!");
		}
		else
		{
			plugin.getSpiesManager().add(player);
			player.sendMessage(ChatColor.YELLOW + "You are now spying on other peoples messages!");
		}
	}

}
