/*
 * Handles the player lifecycle and input. Join screens name and IP bans, then registers and loads
 * the player's settings. Quit saves those settings and drops them. Movement clears AFK or blocks
 * frozen players. Right-clicks run bracketed sign commands, long-arms placement and item binds.
 * Chat enforces mute and the word filter, and command lines are echoed and logged. The other
 * handlers look settings up through the plugin, so they rely on join having added the player and
 * on quit removing the entry only after saving it.
 */
package nl.zensatra.okapicommands.listeners;

import java.util.List;
import java.util.regex.Pattern;

import nl.zensatra.okapicommands.OkapiCommands;
import nl.zensatra.okapicommands.commands.ISignCommand;
import nl.zensatra.okapicommands.settings.MainSettings;
import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class OCPlayerListener extends PlayerListener {
	OkapiCommands plugin;
	
	public OCPlayerListener(OkapiCommands instance){
		plugin = instance;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Names are matched lowercased, and a banned player is kicked before any settings entry
		// exists, which is how onPlayerQuit later recognises the kick.
		if(plugin.getBanFilter().contains(player.getName().toLowerCase())){
			event.setJoinMessage("");
			player.kickPlayer("You are banned from this server!");
			return;
		}
		// The IP ban is matched on the textual host address of the connection.
		if(plugin.getIpBanFilter().contains(player.getAddress().getAddress().getHostAddress())){
			event.setJoinMessage("");
			player.kickPlayer("Your ip is banned from this server!");
			return;
		}
		// Add(Player) already creates and loads fresh settings, so the following Load reads them a
		// second time.
		plugin.getPlayerManager().Add(player);
		plugin.getPlayerManager().Load(player);
		MainSettings settings = plugin.getMainSettings();
		String msg = settings.JoinMessage.replace("{player}", player.getName());
		String globalMsg = settings.GlobalJoinMessage.replace("{player}", player.getName());
		event.setJoinMessage(ChatColor.YELLOW + globalMsg);
		player.sendMessage(ChatColor.YELLOW + msg);
		// The motd and list commands run as if the player had typed them, each only with its own
		// permission.
		if(plugin.permission(player, "okapicommands.motd", false))
			plugin.Command(player, "motd", new String[0]);
		if(plugin.permission(player, "okapicommands.list", false))
			plugin.Command(player, "list", new String[0]);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onPlayerQuit(PlayerQuitEvent event) {
		// No entry means the join was rejected by a ban, so the quit message is blanked and there
		// is nothing to save.
		if(plugin.getPlayerManager().Get(event.getPlayer()) == null){
			event.setQuitMessage("");
			return;
		}
		String msg = plugin.getMainSettings().GlobalLeaveMessage.replace("{player}", event.getPlayer().getName());
		event.setQuitMessage(ChatColor.YELLOW + msg);
		// Saving must come before Remove, which drops the manager's only reference to these
		// settings.
		plugin.getPlayerManager().Get(event.getPlayer()).Save();
		plugin.getPlayerManager().Remove(event.getPlayer());
	}
	
	@Override
	public void onPlayerMove(PlayerMoveEvent event) {
		if(event.isCancelled())
			return;
		Player player = event.getPlayer();
		PlayerSettings settings = plugin.getPlayerSettings(player);
		// Any move ends AFK. The frozen check runs only when the player was not AFK, so a frozen
		// AFK player's first move is allowed.
		if(settings.isAfk()){
			settings.setAfk(false);
			player.sendMessage(ChatColor.YELLOW + "You are now back!");
		}else if (settings.isFrozen()){
			event.setCancelled(true);
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		PlayerSettings settings = plugin.getPlayerSettings(player);

		if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
			Block b = event.getClickedBlock();
			if(b.getState() instanceof Sign){
				Sign sign = (Sign) b.getState();
				String[] lines = sign.getLines();
				// A first line such as "[Spawn]" loses every bracket and is lowercased to "spawn",
				// which selects the class "nl.zensatra.okapicommands.commands.Commandspawn".
				if(lines[0].startsWith("[") && lines[0].endsWith("]")){
					String command = lines[0].replace("[", "").replace("]", "").toLowerCase();
					Class<?> clazz;
		    		ClassLoader loader = OkapiCommands.class.getClassLoader();
		    		try {
		    			// The class is loaded by name from the plugin's class loader. It must have
		    			// an accessible no-argument constructor and implement ISignCommand, or the
		    			// cast on the next line fails.
		    			clazz = loader.loadClass("nl.zensatra.okapicommands.commands.Command" + command);
		    			ISignCommand cmd = (ISignCommand) clazz.newInstance();
		    			cmd.runSign(plugin, player, sign);
		    		} catch (InstantiationException e) {
		    			e.printStackTrace();
		    		} catch (IllegalAccessException e) {
		    			e.printStackTrace();
		    		} catch (ClassNotFoundException e) {
		    			player.sendMessage(ChatColor.RED + "That command does not exist!");
		    		}
		    		// A handled sign click ends here, so binds never fire on it. Signs without a
		    		// bracketed first line fall through.
		    		return;
		    	}
			}
		}
		
		
		// Long-arms placement and binds react only to right-clicking air, not blocks.
		if(event.getAction() == Action.RIGHT_CLICK_AIR){
			Material mat = player.getItemInHand().getType();
			if(settings.isLongArms()){
				// With a null set, only air counts as transparent, and the reach is 30 blocks.
				Block block = event.getPlayer().getTargetBlock(null, 30);
				if (block.getType() != Material.AIR) {
					List<Block> lastBlocks = player.getLastTwoTargetBlocks(null, 100);
					// Index 1 is the block hit and index 0 the block in front of it, so the face
					// points from the hit block back toward the player and the new block goes on
					// that side. This uses a reach of 100, while the block it is applied to uses
					// 30.
					BlockFace blockFace = lastBlocks.get(1).getFace(lastBlocks.get(0));
					Block targetBlock = block.getRelative(blockFace);
					ItemStack itemInHand =  player.getItemInHand();
					if (targetBlock.getType() == Material.AIR && itemInHand.getType() != Material.AIR && itemInHand.getType().isBlock()) {
						targetBlock.setType(itemInHand.getType());
						// One item is consumed per placement; the last one removes the whole stack
						// from the inventory.
						if (itemInHand.getAmount() != 1) {
							itemInHand.setAmount(itemInHand.getAmount() - 1);
						} else {
							player.getInventory().remove(itemInHand);
						}
					}
				}
			}
			if(settings.getBinds().containsKey(mat)){
				String[] command = settings.getBinds().get(mat);
				// A bind stores the command name followed by its arguments, e.g. {"home","1"} runs
				// "home" with args {"1"}.
				String[] args = new String[command.length-1];
				for (int i = 0; i < args.length; i++){
					args[i] = command[i+1];
				}
				plugin.Command(player, command[0], args);
				return;
			}
		}
		
	}

	@Override
	public void onPlayerChat(PlayerChatEvent event) {
		if(event.isCancelled())
			return;
		if(plugin.getPlayerSettings(event.getPlayer()).isMuted()){
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED + "You are muted!");
			return;
		}
		if(plugin.getMainSettings().WordFilterEnabled){
			// Each filter word is matched case-insensitively. Pattern.quote makes regex characters
			// match literally, so the filter word "bad" turns "So BAD" into "So ****".
			for(String str : plugin.getWordFilter().get()){
				// The lowercase copy is rebuilt from the current message on every pass, so later
				// words see earlier replacements.
				String msg = event.getMessage().toLowerCase();
				if(msg.contains(str.toLowerCase()))
					event.setMessage(event.getMessage().replaceAll("(?iu)" + Pattern.quote(str), "****"));
			}
		}else
			return;
	}

	@Override
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		if(event.isCancelled())
			return;
		Player player = event.getPlayer();
		if(event.getMessage().startsWith("/")){
			MainSettings settings = plugin.getMainSettings();
			String msg = player.getName() + " has used command: " + event.getMessage();
			// If the issuing player has an entry in the log manager, the mapped recipient gets an
			// aqua copy of every slash command.
			if(plugin.getLogManager().containsKey(player))
				plugin.getLogManager().get(player).sendMessage(ChatColor.AQUA + msg);
			// With command logging on, each command also goes to the plugin logger at severe
			// level.
			if(settings.CommandLoggingEnabled)
				plugin.getLogger().Severe(msg);
		}
	}

}
