/*
 * Sends the sender the message-of-the-day text held in the plugin's main settings, coloured
 * yellow.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandmotd extends OkapiCommand
{

	public Commandmotd()
	{
		super("motd");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		player.sendMessage(ChatColor.YELLOW + plugin.getMainSettings().MotdMessage);
	}

}
