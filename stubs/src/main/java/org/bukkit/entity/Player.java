// Stand-in for the Bukkit API: an online player; every message it gets is printed as [name] text and kept.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements OfflinePlayer, CommandSender {
	private final String name;
	private final InetSocketAddress address;
	private final PlayerInventory inventory = new PlayerInventory();
	private int foodLevel = 20;
	public final List<String> messages = new ArrayList<String>();

	/** The address, a literal as a connection gives it, needs no lookup. */
	public Player(String name, String address, Location location) {
		super(location);
		this.name = name;
		// The port is always 25565 here, where Bukkit gives the client's own port.
		this.address = new InetSocketAddress(address, 25565);
	}

	@Override
	public String getName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	@Override
	public void sendMessage(String message) {
		receive(ChatColor.stripColor(message));
		getServer().print("[" + name + "] " + ChatColor.stripColor(message));
	}

	public void receive(String message) {
		messages.add(message);
	}

	public void chat(String message) {
		getServer().chat(this, message);
	}

	public void kickPlayer(String reason) {
		getServer().kick(this, reason);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	@Override
	public boolean isWhitelisted() {
		return getServer().isWhitelisted(name);
	}

	@Override
	public void setWhitelisted(boolean value) {
		getServer().setWhitelisted(name, value);
	}

	/** The blocks seen from the eyes along yaw and pitch, up to the first that is not AIR or the last in reach. */
	public List<Block> getLineOfSight(HashSet<Byte> transparent, int reach) {
		// The transparent set is ignored: only AIR is seen through, whereas Bukkit lets through
		// the block ids in that set, or only air when it is null.
		List<Block> blocks = new ArrayList<Block>();
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		for (double d = 0; d <= reach; d += 0.05) {
			Block block = getWorld().getBlockAt((int) Math.floor(location.getX() + dx * d),
					(int) Math.floor(location.getY() + 1.62 + dy * d), (int) Math.floor(location.getZ() + dz * d));
			if (blocks.isEmpty() || blocks.get(blocks.size() - 1) != block)
				blocks.add(block);
			if (block.getType() != Material.AIR)
				break;
		}
		return blocks;
	}

	public Block getTargetBlock(HashSet<Byte> transparent, int reach) {
		List<Block> blocks = getLineOfSight(transparent, reach);
		return blocks.get(blocks.size() - 1);
	}

	public List<Block> getLastTwoTargetBlocks(HashSet<Byte> transparent, int reach) {
		List<Block> blocks = getLineOfSight(transparent, reach);
		return blocks.subList(Math.max(0, blocks.size() - 2), blocks.size());
	}

	/** After the listeners ran, the death message is broadcast and the player starts again at the spawn. */
	@Override
	protected void die() {
		PlayerDeathEvent event = new PlayerDeathEvent(this, 1, name + " died");
		getServer().getPluginManager().callEvent(event);
		if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty())
			getServer().broadcastMessage(event.getDeathMessage());
		// The player is healed and moved to the spawn at once, with no respawn step as in the
		// game.
		setHealth(20);
		teleport(getWorld().getSpawnLocation());
	}

	@Override
	public String toString() {
		return name + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
	}
}
