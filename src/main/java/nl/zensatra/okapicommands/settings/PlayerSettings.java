/*
 * Holds one player's persistent flags and session state, keyed by the player's name. Load reads
 * plugins/OkapiCommands/Players/<name>/config.yml into the flags, home and balance, and then has
 * the LocationManager load homes.yml. Save writes the same keys back and then saves homes.yml.
 * Load must run before Save, because the EconomySettings whose balance Save writes is created only
 * in Load. Fields that Save and Load never touch, such as LongArms, Afk, the last command and the
 * inventory snapshot, last only as long as this object.
 */
package nl.zensatra.okapicommands.settings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.zensatra.okapicommands.managers.LocationManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.config.Configuration;

public class PlayerSettings {

	private String player;

	private EconomySettings economySettings;
	private LocationManager homeManager;

	private Location home;

	private boolean LongArms;
	private boolean GodMode;
	private boolean InstantKill;
	private boolean InstantMine;
	private boolean InfiniteBlocks;
	private boolean Jailed;
	private boolean Frozen;
	private boolean Muted;
	private boolean Hidden;
	private boolean TeleportingEnabled;
	private boolean Afk;
	
	/**
	 * This holds the Player object rather than a name, and it is never persisted.
	 */
	private Player LastMessager;
	
	private Location Back;

	private String LastCommand;
	private String[] LastArgs;
	private long LastCalcAnswer;
	
	private boolean InvSeeing;
	private ItemStack[] InvSee;
	/**
	 * The map is keyed by item material and exposed unwrapped through getBinds, so callers fill
	 * and read it directly.
	 */
	private HashMap<Material, String[]> binds;

	private List<Player> ignoreList;

	public PlayerSettings(final String player) {
		binds = new HashMap<Material, String[]>();
		ignoreList = new ArrayList<Player>();
		setPlayer(player);
		// The homes path is fixed here from the constructor's name, so a later setPlayer changes
		// where config.yml goes but not homes.yml.
		homeManager = new LocationManager("plugins/OkapiCommands/Players/"+ player +"/homes.yml");
	}

	public void Save() {
		// This Configuration is never loaded, so the file is rewritten from only the keys set
		// below.
		final Configuration config = new Configuration(new File("plugins/OkapiCommands/Players/" + player + "/config.yml"));

		config.setProperty("Admin.GodMode", GodMode);
		config.setProperty("Admin.InstantKill", InstantKill);
		config.setProperty("Admin.InstantMine", InstantMine);
		config.setProperty("Admin.InfiniteBlocks", InfiniteBlocks);
		config.setProperty("Admin.Hidden", Hidden);

		config.setProperty("Limitations.Jailed", Jailed);
		config.setProperty("Limitations.Muted", Muted);
		config.setProperty("Limitations.Frozen", Frozen);

		config.setProperty("Settings.Teleporting", TeleportingEnabled);
		
		// Only whole-block coordinates are stored, so x=10.7 saves as 10 and x=-0.5 as -1, and yaw
		// and pitch are dropped. With no home, no Home keys are written, and a later Load then
		// leaves home unchanged.
		if (home != null){
			config.setProperty("Home.HasHome", true);
			config.setProperty("Home.X", home.getBlockX());
			config.setProperty("Home.Y", home.getBlockY());
			config.setProperty("Home.Z", home.getBlockZ());
			// A home that Load built for an unloaded world has a null world, so the player's
			// current world name is saved in its place, which needs the player to be online.
			if(home.getWorld() != null)
				config.setProperty("Home.World", home.getWorld().getName());
			else
				config.setProperty("Home.World", Bukkit.getServer().getPlayer(player).getWorld().getName());
		}

		config.setProperty("Cash", economySettings.getMoney());

		config.save();
		homeManager.SaveAllLocations();
	}

	public void Load() {
		final Configuration config = new Configuration(new File("plugins/OkapiCommands/Players/" + player + "/config.yml"));
		// A missing file leaves every key at the defaults given below: all flags false except
		// TeleportingEnabled true, no home, and 100.0 cash.
		config.load();

		GodMode = config.getBoolean("Admin.GodMode", false);
		InstantKill = config.getBoolean("Admin.InstantKill", false);
		setInstantMine(config.getBoolean("Admin.InstantMine", false));
		InfiniteBlocks = config.getBoolean("Admin.InfiniteBlocks", false);
		Hidden = config.getBoolean("Admin.Hidden", false);

		Jailed = config.getBoolean("Limitations.Jailed", false);
		Muted = config.getBoolean("Limitations.Muted", false);
		Frozen = config.getBoolean("Limitations.Frozen", false);

		TeleportingEnabled = config.getBoolean("Settings.Teleporting", true);

		// When HasHome is false, home keeps whatever value it had instead of being cleared.
		boolean HasHome = config.getBoolean("Home.HasHome", false);
		if(HasHome){
			int X = config.getInt("Home.X", 0);
			int Y = config.getInt("Home.Y", 0);
			int Z = config.getInt("Home.Z", 0);
			
			String world = config.getString("Home.World");
			
			// getWorld returns null for a world that is not loaded, which gives a Location with no
			// world that Save handles separately.
			home = new Location(Bukkit.getServer().getWorld(world), X, Y, Z);
		}

		// Each Load replaces the previous EconomySettings with a new one.
		economySettings = new EconomySettings(config.getDouble("Cash", 100.0));

		config.save();
		homeManager.LoadAllLocation();
	}

	/**
	 * This returns the live list, so callers add and remove ignored players on it directly.
	 */
	public List<Player> getIgnoreList() {
		return ignoreList;
	}

	public HashMap<Material, String[]> getBinds() {
		return binds;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public boolean isLongArms() {
		return LongArms;
	}

	public void setLongArms(boolean longArms) {
		LongArms = longArms;
	}

	public boolean isGodMode() {
		return GodMode;
	}

	public void setGodMode(boolean godMode) {
		GodMode = godMode;
	}


	public boolean isInstantKill() {
		return InstantKill;
	}


	public void setInstantKill(boolean instantKill) {
		InstantKill = instantKill;
	}

	public boolean isInfiniteBlocks() {
		return InfiniteBlocks;
	}


	public void setInfiniteBlocks(boolean infiniteBlocks) {
		InfiniteBlocks = infiniteBlocks;
	}


	public boolean isJailed() {
		return Jailed;
	}


	public void setJailed(boolean jailed) {
		Jailed = jailed;
	}


	public boolean isFrozen() {
		return Frozen;
	}


	public void setFrozen(boolean frozen) {
		Frozen = frozen;
	}


	public boolean isMuted() {
		return Muted;
	}


	public void setMuted(boolean muted) {
		Muted = muted;
	}


	public boolean isHidden() {
		return Hidden;
	}


	public void setHidden(boolean hidden) {
		Hidden = hidden;
	}


	public boolean isTeleportingEnabled() {
		return TeleportingEnabled;
	}


	public void setTeleportingEnabled(boolean teleportingEnabled) {
		TeleportingEnabled = teleportingEnabled;
	}

	public boolean isAfk() {
		return Afk;
	}

	public void setAfk(boolean afk) {
		Afk = afk;
	}

	public Location getBack() {
		return Back;
	}

	public void setBack(Location back) {
		Back = back;
	}

	public String getLastCommand() {
		return LastCommand;
	}

	public void setLastCommand(String lastCommand) {
		LastCommand = lastCommand;
	}

	public String[] getLastArgs() {
		return LastArgs;
	}

	public void setLastArgs(String[] lastArgs) {
		LastArgs = lastArgs;
	}

	public long getLastCalcAnswer() {
		return LastCalcAnswer;
	}

	public void setLastCalcAnswer(long lastCalcAnswer) {
		LastCalcAnswer = lastCalcAnswer;
	}

	public boolean isInvSeeing() {
		return InvSeeing;
	}

	public void setInvSeeing(boolean invseeing) {
		InvSeeing = invseeing;
	}

	public ItemStack[] getInvSee() {
		return InvSee;
	}

	public void setInvSee(ItemStack[] invSee) {
		InvSee = invSee;
	}

	public LocationManager getHomeManager() {
		return homeManager;
	}

	public boolean isInstantMine() {
		return InstantMine;
	}

	public void setInstantMine(boolean instantMine) {
		InstantMine = instantMine;
	}
	
	public Player getLastMessager() {
		return LastMessager;
	}
	
	public void setLastMessager(Player lastMessager){
		LastMessager = lastMessager;
	}

	public Location getHome() {
		return home;
	}

	public void setHome(Location home) {
		this.home = home;
	}

	public EconomySettings getEconomySettings() {
		return economySettings;
	}
}
