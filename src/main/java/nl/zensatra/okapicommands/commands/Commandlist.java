/*
 * Shows the sender a comma-separated list of the online players whose settings are not hidden,
 * along with how many are visible out of the server's player limit.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandlist extends OkapiCommand
{

	public Commandlist()
	{
		super("list");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		Player[] players = server.getOnlinePlayers();
		String playerList = "";
		int playerCount = 0;
		for(int i = 0; i < players.length; i++)
		{
			// Only the last array entry is appended without a separator; every other visible name
			// gets ", " after it.
			if(i == players.length - 1)
			{
				if(!plugin.getPlayerSettings(players[i]).isHidden())
				{
					playerList += players[i].getName();
					++playerCount;
				} 
			} else
			{
				if(!plugin.getPlayerSettings(players[i]).isHidden())
				{
					playerList += players[i].getName() + ", ";
					++playerCount;
				} 
			}
		}
		// A hidden last player leaves the separator after the one before
		if(playerList.endsWith(", "))
			playerList = playerList.substring(0, playerList.length() - 2);
		// For example, with A visible, B hidden and a limit of 20, A gets "A, ", the trim leaves
		// "A", and this reads "Online Players(1/20): A".
		String msg = ChatColor.YELLOW + "Online Players(" + playerCount + "/" + server.getMaxPlayers() + "): " + playerList;
		player.sendMessage(msg);
	}
}
