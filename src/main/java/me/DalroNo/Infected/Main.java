/*
 * Bukkit plugin entry point that, on enable, caches itself in a static field, opens five YAML
 * accessors kept in public static fields, registers the "infected" command executor and four
 * listener classes, and gives every online player a fresh scoreboard and Kits.None. It then loads
 * arenas only when all five configs are non-null, and sets up Vault economy when the config flag
 * is on and Vault is present and enabled. On disable it logs and calls ArenaManager again under
 * the same all-non-null check. Other classes share state through these static fields and the pl()
 * and getPlugin() accessors.
 */
package me.DalroNo.Infected;

import java.util.ArrayList;

import me.DalroNo.Infected.Arena.Arena;
import me.DalroNo.Infected.Arena.ArenaManager;
import me.DalroNo.Infected.Commands.Commands;
import me.DalroNo.Infected.Configs.Config;
import me.DalroNo.Infected.Configs.ConfigAccessor;
import me.DalroNo.Infected.Configs.Messages;
import me.DalroNo.Infected.Events.InGameEvents;
import me.DalroNo.Infected.Events.LobbyEvents;
import me.DalroNo.Infected.Events.RestartingEvents;
import me.DalroNo.Infected.Events.WarmUpEvents;
import me.DalroNo.Infected.Kits.Kits;
import me.DalroNo.Infected.Utils.VaultUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Null until onEnable assigns it; pl() returns this field.
	 */
	public static Main plugin;
	
	public static ConfigAccessor IMessages;
	public static ConfigAccessor Arenas;
	public static ConfigAccessor IConfig;
	public static ConfigAccessor Stats;
	public static ConfigAccessor IKits;
	
	/**
	 * Shared mutable arena list, created when the class loads rather than in onEnable.
	 */
	public static ArrayList<Arena> IArenas = new ArrayList<Arena>();
	Messages messages;
	
	@Override
	public void onEnable() {
		// Assigned first so that anything constructed or called below can reach this instance
		// through pl().
		plugin = this;
		
		// All five accessors must exist before the getConfig calls in this method and in onDisable
		// read them.
		IMessages = new ConfigAccessor(this, "Messages.yml");
		Arenas = new ConfigAccessor(this, "Arenas.yml");
		IConfig = new ConfigAccessor(this, "Config.yml");
		Stats = new ConfigAccessor(this, "Stats.yml");
		IKits = new ConfigAccessor(this, "Kits.yml");
		
		Config.createConfig();
		Messages.createMessages();
		
		Commands cmds = new Commands();
		// Bukkit's getCommand returns null when plugin.yml declares no such command, so this line
		// relies on that declaration.
		getCommand("infected").setExecutor(cmds);
		
		Bukkit.getServer().getPluginManager().registerEvents(new LobbyEvents(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new WarmUpEvents(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new InGameEvents(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new RestartingEvents(), this);
		
		// Covers players already online when the plugin enables, such as after a server reload.
		for (Player allPlayers : Bukkit.getOnlinePlayers()) {
			allPlayers.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			Kits.setPlayerKit(allPlayers, Kits.None);
		}
		
		// This check and the next are exact complements, so exactly one banner is logged, and
		// arenas are loaded only when none of the five configs is null.
		if(Arenas.getConfig() == null || IKits.getConfig() == null || Stats.getConfig() == null || IMessages.getConfig() == null || IConfig.getConfig() == null) {
			Bukkit.getServer().getLogger().info("-------------------------");
			Bukkit.getServer().getLogger().info(this.getDescription().getName());
			Bukkit.getServer().getLogger().info("");
			Bukkit.getServer().getLogger().info("Creating files...");
			Bukkit.getServer().getLogger().info("Economy System Enabled");
			Bukkit.getServer().getLogger().info("");
			Bukkit.getServer().getLogger().info("Successfully loaded " + this.getDescription().getName() + "!");
			Bukkit.getServer().getLogger().info("-------------------------");
		}
		
		if(Arenas.getConfig() != null && IKits.getConfig() != null && Stats.getConfig() != null && IMessages.getConfig() != null && IConfig.getConfig() != null) {
			Bukkit.getServer().getLogger().info("-------------------------");
			Bukkit.getServer().getLogger().info(this.getDescription().getName());
			Bukkit.getServer().getLogger().info("");
			Bukkit.getServer().getLogger().info("Loading files...");
			Bukkit.getServer().getLogger().info("Loading arenas...");
			Bukkit.getServer().getLogger().info("Economy System Enabled");
			ArenaManager.loadArenas();
			
			Bukkit.getServer().getLogger().info("");
			Bukkit.getServer().getLogger().info("Successfully loaded " + this.getDescription().getName() + "!");
			Bukkit.getServer().getLogger().info("-------------------------");
		}
		
		// getBoolean yields false for a missing key, so an absent "Vault-Enabled" leads to the
		// default-coin message.
		if(IConfig.getConfig().getBoolean("Vault-Enabled") == true) {
			// Vault counts as usable only when it is both found and enabled; otherwise setupEcon
			// is skipped.
			if(Bukkit.getPluginManager().getPlugin("Vault") == null || Bukkit.getPluginManager().getPlugin("Vault").isEnabled() == false) {
				Bukkit.getServer().getLogger().info("[" + this.getDescription().getName() + "] The option to use vault is enabled, but Vault is not found!");
			} else {
				Bukkit.getServer().getLogger().info("[" + this.getDescription().getName() + "] Vault is enabled!");
				VaultUtils.setupEcon();
			}
		} else {
			Bukkit.getServer().getLogger().info("[" + this.getDescription().getName() + "] Vault is disabled! Using default coin system!");
		}
		
	}
	/**
	 * Returns the instance cached in onEnable.
	 */
	public static Main pl() {
		return plugin;
	}
	
	@Override
	public void onDisable() {
		// Same all-five-non-null condition as the loading block in onEnable.
		if(Arenas.getConfig() != null && IKits.getConfig() != null && Stats.getConfig() != null && IMessages.getConfig() != null && IConfig.getConfig() != null) {
			Bukkit.getServer().getLogger().info("-------------------------");
			Bukkit.getServer().getLogger().info(this.getDescription().getName());
			Bukkit.getServer().getLogger().info("");
			Bukkit.getServer().getLogger().info("Saving files...");
			Bukkit.getServer().getLogger().info("Saving arenas...");
			Bukkit.getServer().getLogger().info("Economy System Saved");
			ArenaManager.loadArenas();
			
			Bukkit.getServer().getLogger().info("");
			Bukkit.getServer().getLogger().info("Successfully saved " + this.getDescription().getName() + "'s files!");
			Bukkit.getServer().getLogger().info("-------------------------");
		}
	}
	/**
	 * Unlike pl(), this looks the plugin up by name on every call, so it returns null when nothing
	 * is registered as "Infected".
	 */
	public static Plugin getPlugin() {
	    return Bukkit.getServer().getPluginManager().getPlugin("Infected");
	  }
}
