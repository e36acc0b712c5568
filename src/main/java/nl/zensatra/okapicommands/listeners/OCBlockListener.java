/*
 * A Bukkit block listener that applies two per-player toggles from PlayerSettings. Instant mining
 * makes a damaged block break at once. Infinite blocks tops up the stack in hand on each
 * placement. Both handlers skip events that are already cancelled, so they never undo another
 * plugin's veto.
 */
package nl.zensatra.okapicommands.listeners;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class OCBlockListener extends BlockListener {
	private OkapiCommands plugin;

	public OCBlockListener(OkapiCommands instance) {
		// The plugin is kept so that each event can look up the acting player's settings.
		plugin = instance;
	}

	@Override
	public void onBlockDamage(BlockDamageEvent event) {
		if (event.isCancelled())
			return;
		if (plugin.getPlayerSettings(event.getPlayer()).isInstantMine()) {
			// The flag is set only when the toggle is on. Otherwise the event's own insta-break
			// value is left alone.
			event.setInstaBreak(true);
		}
	}

	@Override
	public void onBlockPlace(BlockPlaceEvent event) {
		if (event.isCancelled())
			return;
		// The server takes one from the stack in hand after the event, so one is added first.
		if (plugin.getPlayerSettings(event.getPlayer()).isInfiniteBlocks()) {
			ItemStack stack = event.getItemInHand();
			// With 10 in hand, the stack becomes 11 here and is back at 10 after the server takes
			// one.
			stack.setAmount(stack.getAmount() + 1);
		}
	}
}
