package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commandgiveall extends OkapiCommand {

	public Commandgiveall() {
		super("giveall");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player,
			String[] args) {
		if (args.length == 1) {
			// An unknown material name or id ends the command silently. A bad amount further down
			// gets a message instead.
			int id = 0;
			try {
				id = Integer.parseInt(args[0]);
			} catch (NumberFormatException ex) {
				Material mat = Material.getMaterial(args[0].toUpperCase());
				if (mat != null)
					id = mat.getId();
				else
					return;
			}

			Material mat = Material.getMaterial(id);
			if (mat == null)
				return;
			// Each online player receives one full stack, for example 64 stone.
			ItemStack stack = new ItemStack(mat, mat.getMaxStackSize());

			for (Player p : server.getOnlinePlayers()) {
				p.getInventory().addItem(stack.clone());
			}

			server.broadcastMessage(ChatColor.GREEN + "Free "
					+ mat.toString().toLowerCase() + " for everyone!");
		} else if (args.length == 2) {
			int id = 0;
			int amount = 0;
			try {
				id = Integer.parseInt(args[0]);
			} catch (NumberFormatException ex) {
				Material mat = Material.getMaterial(args[0].toUpperCase());
				if (mat != null)
					id = mat.getId();
				else
					return;
			}
			
			try{
				amount = Integer.parseInt(args[1]);
			} catch (NumberFormatException ex){
				player.sendMessage("You entered a invalid amount!");
				return;
			}

			Material mat = Material.getMaterial(id);
			if (mat == null)
				return;
			// The stack holds exactly the parsed amount, and a copy of it is added to every
			// player, so what one inventory takes from it leaves the others' whole.
			ItemStack stack = new ItemStack(mat, amount);

			for (Player p : server.getOnlinePlayers()) {
				p.getInventory().addItem(stack.clone());
			}

			server.broadcastMessage(ChatColor.GREEN + "Free "
					+ mat.toString().toLowerCase() + " for everyone!");
		}
	}
}
