/*
 * Registry of PlayerSettings keyed by exact player name; the Player overloads delegate to the name
 * versions. Adding by name builds fresh settings and loads them at once, replacing any existing
 * entry. Load and Save expect an entry to exist, since Get returns null for unknown names.
 */
package nl.zensatra.okapicommands.managers;

import java.util.HashMap;

import nl.zensatra.okapicommands.settings.PlayerSettings;

import org.bukkit.entity.Player;

public class PlayerManager {
	/**
	 * This map is public, so entries can also be changed from outside without going through Add or
	 * Remove.
	 */
	public HashMap<String, PlayerSettings> players = new HashMap<String, PlayerSettings>();
	
	public void Add(String player){
		Add(player, new PlayerSettings(player));
		Load(player);
	}
	
	public void Add(Player player){
		Add(player.getName());
	}
	
	/**
	 * Unlike Add(String), this stores the given settings without loading them.
	 */
	public void Add(String player, PlayerSettings settings){
		players.put(player, settings);
	}
	
	public void Add(Player player, PlayerSettings settings){
		Add(player.getName(), settings);
	}
	
	public void Remove(String player){
		if(players.containsKey(player))
			players.remove(player);
	}
	
	public void Remove(Player player){
		Remove(player.getName());
	}
	
	public void Load(String player){
		Get(player).Load();
	}
	
	public void Load(Player player){
		Load(player.getName());
	}
	
	public void Save(String player){
		Get(player).Save();
	}
	
	public void Save(Player player){
		Save(player.getName());
	}
	
	public PlayerSettings Get(String player){
		return players.get(player);
	}
	
	public PlayerSettings Get(Player player){
		return Get(player.getName());
	}
	
	
}
