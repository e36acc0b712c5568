/*
 * Reruns the last command stored in the sender's settings by passing that command name and its
 * stored arguments back to the plugin's command dispatcher.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandlast extends OkapiCommand
{

	public Commandlast()
	{
		super("last");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		PlayerSettings settings = plugin.getPlayerSettings(player);
		if(settings.getLastCommand() != null)
		{
			// When a command is stored but its arguments are null, nothing is run and no message
			// is sent.
			if(settings.getLastArgs() != null)
			{
				plugin.Command(player, settings.getLastCommand(), settings.getLastArgs());
			}
		} else
		{
			player.sendMessage(ChatColor.RED + "You didn't use a command yet!");
		}
	}

}
