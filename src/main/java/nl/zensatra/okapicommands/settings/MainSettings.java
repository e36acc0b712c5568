/*
 * Loads server-wide options from the one YAML file given at construction: damage and mob toggles,
 * logging and word-filter switches, message templates, numeric limits and an anti-grief flag. Load
 * reads every value with a default and then saves the file. Until Load runs, the two maps are
 * empty, booleans are false, limits are 0 and messages are null. Callers read the public fields
 * directly once Load has run.
 */
package nl.zensatra.okapicommands.settings;

import java.io.File;
import java.util.HashMap;

import org.bukkit.entity.CreatureType;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.util.config.Configuration;

public class MainSettings {

	private File location;

	public boolean WordFilterEnabled;

	public boolean DamageEnabled;

	/**
	 * After Load this holds one entry per CreatureType, and a mob that is absent from the file
	 * counts as enabled.
	 */
	public HashMap<CreatureType, Boolean> enabledCreatures;

	public HashMap<DamageCause, Boolean> enabledDamage;

	public boolean EndermanPickupEnabled;

	public int MobSpawnLimit;
	public int HomeLimit;

	public int SpamLimit;
	
	public boolean CommandLoggingEnabled;

	public String JoinMessage;

	public String DeathMessage;

	public String MotdMessage;

	public String GlobalJoinMessage;

	public String GlobalLeaveMessage;

	public String GlobalDeathMessage;

	public MainSettings(final File location) {
		enabledCreatures = new HashMap<CreatureType, Boolean>();
		enabledDamage = new HashMap<DamageCause, Boolean>();
		this.location = location;
	}

	public void Load() {
		final Configuration conf = new Configuration(location);
		conf.load();
		
		conf.setHeader("# OkapiCommands Main Settings #");

		DamageEnabled = conf.getBoolean("Damage.Damage-Enabled", true);

		// Each key is the enum name with its underscores removed and lowercased, so ENTITY_ATTACK
		// reads Damage.entityattack, and every cause defaults to true. Running Load again
		// overwrites these entries in place.
		for (final DamageCause damage : DamageCause.values())
			enabledDamage.put(damage, conf.getBoolean("Damage." + damage.toString().replace("_", "").toLowerCase(), true));

		// Mobs use the same key scheme, so CAVE_SPIDER reads Mobs.cavespider.
		for (CreatureType creature : CreatureType.values())
			enabledCreatures.put(creature, conf.getBoolean("Mobs." + creature.toString().replace("_", "").toLowerCase(), true));

		CommandLoggingEnabled = conf.getBoolean("Server.Command-Logging", true);
		WordFilterEnabled = conf.getBoolean("Server.Wordfilter", true);
		
		// The {player} token in these defaults is left as is here and is not replaced by this
		// class.
		JoinMessage = conf.getString("Messages.Join", "Welcome, {player}!");
		DeathMessage = conf.getString("Messages.Death", "Haha! You died!");
		MotdMessage = conf.getString("Messages.Motd", "This is a motd.");
		GlobalJoinMessage = conf.getString("Messages.GlobalJoin", "{player} has joined the server!");
		GlobalLeaveMessage = conf.getString("Messages.GlobalLeave", "{player} has left the server!");
		GlobalDeathMessage = conf.getString("Messages.GlobalDeath", "{player} has died!");
		
		MobSpawnLimit = conf.getInt("Limit.SpawnMob", 10);
		HomeLimit = conf.getInt("Limit.HomeLimit", 5);
		SpamLimit = conf.getInt("Limit.Spam", 5);

		// Unlike the other toggles, this one defaults to false.
		EndermanPickupEnabled = conf.getBoolean("Antigrief.EndermanPickup", false);
		
		// Saving writes the header set above back into the file.
		conf.save();
	}
}
