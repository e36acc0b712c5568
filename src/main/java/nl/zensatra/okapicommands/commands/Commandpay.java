/*
 * Moves money from the sender's economy settings to a named online player's after parsing and
 * checking the amount.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.settings.EconomySettings;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Commandpay extends OkapiCommand
{

	public Commandpay()
	{
		super("pay");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 2)
		{
			EconomySettings settings = plugin.getEconomySettings(player);
			// An unknown name ends the command without a message.
			Player p = server.getPlayer(args[0]);
			if(p != null)
			{
				EconomySettings pSettings = plugin.getEconomySettings(p);
				
				double amount = 0;
				try
				{
					// Decimals are accepted, so "/pay Bob 2.5" moves 2.5.
					amount = Double.parseDouble(args[1]);
				} catch(NumberFormatException ex)
				{
					player.sendMessage(ChatColor.RED + "Enter a valid integer");
					return;
				}
				
				// Not-a-number, infinite and negative amounts are rejected here, while zero passes
				// on to the balance check.
				if(Double.isNaN(amount) || Double.isInfinite(amount) || amount < 0)
				{
					player.sendMessage(ChatColor.RED + "Enter a valid integer");
					return;
				}
				
				// The recipient is credited before the sender is debited, and both happen only
				// after hasEnough allows the amount.
				if(settings.hasEnough(amount))
				{
					pSettings.Add(amount);
					settings.Subtract(amount);
					player.sendMessage(ChatColor.GREEN + "You have send " + amount + " to " + p.getName() + "!");
					p.sendMessage(ChatColor.GREEN + "You have received " + amount + " from " + player.getName() + "!");
				} else 
				{
					player.sendMessage(ChatColor.RED + "You don't have enough money!");
				}
			}
		}
	}

}
