// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
// Each player keeps what it was sent, stripped of colour codes, in received, and prints it as [name] text.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
	public final List<String> received = new ArrayList<String>();
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private final Set<Player> hidden = new HashSet<Player>();
	private boolean op, allowFlight;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private WeatherType weather;
	private String displayName, playerListName;
	private Scoreboard scoreboard;
	private Player killer;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
		displayName = playerListName = name;
		scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	}

	public void show(String kind, String text) {
		String line = kind + ChatColor.stripColor(text);
		received.add(line);
		System.out.println("[" + name + "] " + line);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		show("", message);
	}

	public void sendTitle(String title, String subtitle) {
		show("(title) ", title + " / " + subtitle);
	}

	/**
	 * This does nothing, unlike Bukkit, which plays the sound to the player.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void setOp(boolean value) {
		op = value;
	}

	/**
	 * This gives the op flag for any permission name, unlike Bukkit, where non-ops also hold
	 * permissions granted to them or granted by default.
	 */
	public boolean hasPermission(String name) {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects);
	}

	public void removePotionEffect(PotionEffectType type) {
		for (PotionEffect effect : getActivePotionEffects()) {
			if (effect.getType() == type) {
				effects.remove(effect);
			}
		}
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Any value is stored, unlike Bukkit, which throws for health below 0 or above the maximum
	 * health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	/**
	 * This only lowers health, floored at 0, with no event and no death, unlike Bukkit, where
	 * damage can kill the player.
	 */
	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public void setPlayerWeather(WeatherType type) {
		weather = type;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String name) {
		playerListName = name;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
