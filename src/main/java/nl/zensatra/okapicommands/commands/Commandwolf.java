/*
 * Spawns a wolf at the sender's location and makes the sender its owner when no arguments are
 * given; any argument does nothing.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;

public class Commandwolf  extends OkapiCommand {

	public Commandwolf() {
		super("wolf");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args) {
		if(args.length == 0) {
			World world = player.getWorld();
			// Spawning at the player's own location puts the wolf inside the one-block search box
			// below.
			LivingEntity spawned = world.spawnCreature(player.getLocation(), CreatureType.WOLF);
			// Of the wolves within one block, only the new one gets the player as owner.
			for(Entity entity : player.getNearbyEntities(1, 1,1)) {
				// The identity test leaves out other wolves nearby, and instanceof guards the
				// cast.
				if(entity instanceof Wolf && entity == spawned) {
					Wolf wolf = (Wolf) entity;
					wolf.setOwner(player);
				}
			}
		}

	}
}
