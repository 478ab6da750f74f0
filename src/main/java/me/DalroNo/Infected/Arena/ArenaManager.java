/*
 * Keeps the shared list of Arena objects and stores arena setup in two configs: Main.Arenas for
 * per-arena data and Main.IConfig for the main lobby. loadArenas rebuilds the list from the keys
 * SettingsManager.getArenas() gives and prepares each arena's lobby world, createArena writes
 * default entries before adding an Arena, and deleteArena drops both the list entry and the config
 * section. Each setter copies the player's current location into six keys (World, X, Y, Z, Yaw,
 * Pitch) under one path and saves at once. The matching getter reads those same six keys back into
 * a new Location, so paths in each pair must stay identical.
 */
package me.DalroNo.Infected.Arena;

import java.util.ArrayList;

import me.DalroNo.Infected.Main;
import me.DalroNo.Infected.Utils.ArenaUtils.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class ArenaManager {
		/**
		 * Static and shared by the static and instance methods alike; getAllArenas hands out this
		 * live list, so changes made by callers change it too.
		 */
		public static ArrayList<Arena> arenas = new ArrayList<Arena>();
		public static ArrayList<String> all = new ArrayList<String>();
		/**
		 * Eager singleton; its instance methods still work on the static list, so every caller
		 * sees the same arenas.
		 */
		private static ArenaManager instance = new ArenaManager();
		public static ArenaManager getInstance(){
			return instance;
		}
		public ArrayList<Arena> getAllArenas(){
			return arenas;
		}
		/**
		 * Linear scan with case-sensitive equals, returning the first match; if two arenas share a
		 * name, the later one is never found, and an unknown name gives null.
		 */
		public Arena getArenaByName(String name){
			for(Arena a : arenas){
				if(a.getArenaName().equals(name)){
					return a;
				}
			}
			return null;
		}
		/**
		 * Returns the first arena whose containsPlayer accepts the player, or null when the player
		 * is in none, so callers must check for null.
		 */
		public Arena getArena(Player p){
			for(Arena a : arenas){
				if(a.containsPlayer(p)){
					return a;
				}
			}
			return null;
		}
		public static void loadArenas(){
			// Clearing first lets a reload replace the list rather than append duplicate Arena
			// objects.
			arenas.clear();
			for(String s : SettingsManager.getArenas().getKeys()){
				arenas.add(new Arena(s));
				// Printed once per arena with the running size, so three arenas print counts 1, 2
				// and then 3.
				System.out.println("Loaded " + arenas.size() + " arena(s) successfully!");
				String world = Main.Arenas.getConfig().getString(s + ".Lobby.World");
				// An arena with no lobby world key is still added to the list above; only the
				// world setup below is skipped for it.
				if(world == null)
					continue;
				// Bukkit.getWorld looks the name up among worlds the server has loaded.
				World w = Bukkit.getWorld(world);
				w.setAutoSave(false);
				w.setThundering(false);
				w.setStorm(false);
				w.setTicksPerAnimalSpawns(1);
				w.setTicksPerMonsterSpawns(1);
				// Time 0 is the start of the day, applied each load together with the cleared
				// weather.
				w.setTime(0L);
				// Game rule values are passed as strings, so "false" here is the text form of the
				// rule's value.
				w.setGameRuleValue("doMobSpawning", "false");
				w.setGameRuleValue("mobGriefing", "false");
				w.setGameRuleValue("doFireTick", "false");
				w.setGameRuleValue("showDeathMessages", "false");
			}
		}
		/**
		 * Writes defaults and saves before the Arena is built, so the new object can find its
		 * section; no duplicate check is done, and a repeated name appends a second Arena with
		 * that name.
		 */
		public static void createArena(String name){
			Main.Arenas.getConfig().set(name + ".Waiting-Lobby", false);
			Main.Arenas.getConfig().set(name + ".Human-Spawn", false);
			Main.Arenas.getConfig().set(name + ".Infected-Spawn", false);
			Main.Arenas.getConfig().set(name + ".Spec-Spawn", false);
			Main.Arenas.getConfig().set(name + ".Author", "None");
			Main.Arenas.getConfig().set(name + ".Enabled", false);
			// Default player limits: at least 3 and at most 1000.
			Main.Arenas.getConfig().set(name + ".Min-Players", 3);
			Main.Arenas.getConfig().set(name + ".Max-Players", 1000);
			Main.Arenas.saveConfig();
			arenas.add(new Arena(name));
		}
		public static void deleteArena(String name){
			// If no arena has this name the lookup gives null, and removing null leaves the list
			// unchanged while the config section is still cleared.
			arenas.remove(getInstance().getArenaByName(name));
			// Setting a path to null removes that whole section, with every location stored under
			// it.
			Main.Arenas.getConfig().set(name, null);
			Main.Arenas.saveConfig();
		}
		public static void setMainLobby(Player p){
			// The main lobby goes into the main config under Main-Lobby, not into any arena's
			// section, so it is shared by all arenas.
			Main.IConfig.getConfig().set("Main-Lobby.World", p.getLocation().getWorld().getName());
			Main.IConfig.getConfig().set("Main-Lobby.X", p.getLocation().getX());
			Main.IConfig.getConfig().set("Main-Lobby.Y", p.getLocation().getY());
			Main.IConfig.getConfig().set("Main-Lobby.Z", p.getLocation().getZ());
			Main.IConfig.getConfig().set("Main-Lobby.Yaw", p.getLocation().getYaw());
			Main.IConfig.getConfig().set("Main-Lobby.Pitch", p.getLocation().getPitch());
			Main.IConfig.saveConfig();
		}
		public static Location getMainLobby(){
			// Yaw and pitch are saved as floats but read back as doubles and cast down, which
			// keeps their values.
			float yaw = (float)Main.IConfig.getConfig().getDouble("Main-Lobby.Yaw");
			float pitch = (float)Main.IConfig.getConfig().getDouble("Main-Lobby.Pitch");
			String worldName = Main.IConfig.getConfig().getString("Main-Lobby.World");
			World world = Bukkit.getServer().getWorld(worldName);
			Location loc = new Location(world, Main.IConfig.getConfig().getDouble("Main-Lobby.X"), Main.IConfig.getConfig().getDouble("Main-Lobby.Y"), Main.IConfig.getConfig().getDouble("Main-Lobby.Z"), yaw, pitch);
			return loc;
		}
		/**
		 * Unlike the other setters, this one also flips the Waiting-Lobby flag that createArena
		 * set to false; the Human-Spawn, Infected-Spawn and Spec-Spawn flags are left as they
		 * were.
		 */
		public static void setLobby(String name, Player p){
			// The Lobby.World key written here is the one loadArenas checks to decide whether to
			// prepare a world.
			Main.Arenas.getConfig().set(name + ".Lobby.World", p.getLocation().getWorld().getName());
			Main.Arenas.getConfig().set(name + ".Lobby.X", p.getLocation().getX());
			Main.Arenas.getConfig().set(name + ".Lobby.Y", p.getLocation().getY());
			Main.Arenas.getConfig().set(name + ".Lobby.Z", p.getLocation().getZ());
			Main.Arenas.getConfig().set(name + ".Lobby.Yaw", p.getLocation().getYaw());
			Main.Arenas.getConfig().set(name + ".Lobby.Pitch", p.getLocation().getPitch());
			Main.Arenas.getConfig().set(name + ".Waiting-Lobby", true);
			Main.Arenas.saveConfig();
		}
		public static Location getLobby(String name){
			float yaw = (float)Main.Arenas.getConfig().getDouble(name + ".Lobby.Yaw");
			float pitch = (float)Main.Arenas.getConfig().getDouble(name + ".Lobby.Pitch");
			String worldName = Main.Arenas.getConfig().getString(name + ".Lobby.World");
			World world = Bukkit.getServer().getWorld(worldName);
			Location loc = new Location(world, Main.Arenas.getConfig().getDouble(name + ".Lobby.X"), Main.Arenas.getConfig().getDouble(name + ".Lobby.Y"), Main.Arenas.getConfig().getDouble(name + ".Lobby.Z"), yaw, pitch);
			return loc;
		}
		/**
		 * Stored under Spawn.Human, a separate path from the Human-Spawn flag written by
		 * createArena.
		 */
		public static void setHumanSpawn(String name, Player p){
			Main.Arenas.getConfig().set(name + ".Spawn.Human.World", p.getLocation().getWorld().getName());
			Main.Arenas.getConfig().set(name + ".Spawn.Human.X", p.getLocation().getX());
			Main.Arenas.getConfig().set(name + ".Spawn.Human.Y", p.getLocation().getY());
			Main.Arenas.getConfig().set(name + ".Spawn.Human.Z", p.getLocation().getZ());
			Main.Arenas.getConfig().set(name + ".Spawn.Human.Yaw", p.getLocation().getYaw());
			Main.Arenas.getConfig().set(name + ".Spawn.Human.Pitch", p.getLocation().getPitch());
			Main.Arenas.saveConfig();
		}
		/**
		 * Missing number keys read as 0, so an unset spawn gives a Location at 0, 0, 0 with yaw
		 * and pitch 0.
		 */
		public static Location getHumanSpawn(String name){
			float yaw = (float)Main.Arenas.getConfig().getDouble(name + ".Spawn.Human.Yaw");
			float pitch = (float)Main.Arenas.getConfig().getDouble(name + ".Spawn.Human.Pitch");
			String worldName = Main.Arenas.getConfig().getString(name + ".Spawn.Human.World");
			World world = Bukkit.getServer().getWorld(worldName);
			Location loc = new Location(world, Main.Arenas.getConfig().getDouble(name + ".Spawn.Human.X"), Main.Arenas.getConfig().getDouble(name + ".Spawn.Human.Y"), Main.Arenas.getConfig().getDouble(name + ".Spawn.Human.Z"), yaw, pitch);
			return loc;
		}
		/**
		 * Same six-key layout as the human spawn, under Spawn.Infected.
		 */
		public static void setInfectedSpawn(String name, Player p){
			Main.Arenas.getConfig().set(name + ".Spawn.Infected.World", p.getLocation().getWorld().getName());
			Main.Arenas.getConfig().set(name + ".Spawn.Infected.X", p.getLocation().getX());
			Main.Arenas.getConfig().set(name + ".Spawn.Infected.Y", p.getLocation().getY());
			Main.Arenas.getConfig().set(name + ".Spawn.Infected.Z", p.getLocation().getZ());
			Main.Arenas.getConfig().set(name + ".Spawn.Infected.Yaw", p.getLocation().getYaw());
			Main.Arenas.getConfig().set(name + ".Spawn.Infected.Pitch", p.getLocation().getPitch());
			Main.Arenas.saveConfig();
		}
		public static Location getInfectedSpawn(String name){
			float yaw = (float)Main.Arenas.getConfig().getDouble(name + ".Spawn.Infected.Yaw");
			float pitch = (float)Main.Arenas.getConfig().getDouble(name + ".Spawn.Infected.Pitch");
			String worldName = Main.Arenas.getConfig().getString(name + ".Spawn.Infected.World");
			World world = Bukkit.getServer().getWorld(worldName);
			Location loc = new Location(world, Main.Arenas.getConfig().getDouble(name + ".Spawn.Infected.X"), Main.Arenas.getConfig().getDouble(name + ".Spawn.Infected.Y"), Main.Arenas.getConfig().getDouble(name + ".Spawn.Infected.Z"), yaw, pitch);
			return loc;
		}
		/**
		 * Same six-key layout as the other spawns, under Spawn.Spec.
		 */
		public static void setSpecSpawn(String name, Player p){
			Main.Arenas.getConfig().set(name + ".Spawn.Spec.World", p.getLocation().getWorld().getName());
			Main.Arenas.getConfig().set(name + ".Spawn.Spec.X", p.getLocation().getX());
			Main.Arenas.getConfig().set(name + ".Spawn.Spec.Y", p.getLocation().getY());
			Main.Arenas.getConfig().set(name + ".Spawn.Spec.Z", p.getLocation().getZ());
			Main.Arenas.getConfig().set(name + ".Spawn.Spec.Yaw", p.getLocation().getYaw());
			Main.Arenas.getConfig().set(name + ".Spawn.Spec.Pitch", p.getLocation().getPitch());
			Main.Arenas.saveConfig();
		}
		public static Location getSpecSpawn(String name){
			float yaw = (float)Main.Arenas.getConfig().getDouble(name + ".Spawn.Spec.Yaw");
			float pitch = (float)Main.Arenas.getConfig().getDouble(name + ".Spawn.Spec.Pitch");
			String worldName = Main.Arenas.getConfig().getString(name + ".Spawn.Spec.World");
			World world = Bukkit.getServer().getWorld(worldName);
			Location loc = new Location(world, Main.Arenas.getConfig().getDouble(name + ".Spawn.Spec.X"), Main.Arenas.getConfig().getDouble(name + ".Spawn.Spec.Y"), Main.Arenas.getConfig().getDouble(name + ".Spawn.Spec.Z"), yaw, pitch);
			return loc;
		}
		/**
		 * Saves the whole location, yaw and pitch included, though a bound only needs the
		 * position; nothing checks that it is lower than the high bound.
		 */
		public static void setLowBounds(String name, Player p){
			Main.Arenas.getConfig().set(name + ".Bounds.Low.World", p.getLocation().getWorld().getName());
			Main.Arenas.getConfig().set(name + ".Bounds.Low.X", p.getLocation().getX());
			Main.Arenas.getConfig().set(name + ".Bounds.Low.Y", p.getLocation().getY());
			Main.Arenas.getConfig().set(name + ".Bounds.Low.Z", p.getLocation().getZ());
			Main.Arenas.getConfig().set(name + ".Bounds.Low.Yaw", p.getLocation().getYaw());
			Main.Arenas.getConfig().set(name + ".Bounds.Low.Pitch", p.getLocation().getPitch());
			Main.Arenas.saveConfig();
		}
		/**
		 * Returns the point exactly as stored; Low and High are whatever the two setters recorded,
		 * with no reordering of coordinates.
		 */
		public static Location getLowBounds(String name){
			float yaw = (float)Main.Arenas.getConfig().getDouble(name + ".Bounds.Low.Yaw");
			float pitch = (float)Main.Arenas.getConfig().getDouble(name + ".Bounds.Low.Pitch");
			String worldName = Main.Arenas.getConfig().getString(name + ".Bounds.Low.World");
			World world = Bukkit.getServer().getWorld(worldName);
			Location loc = new Location(world, Main.Arenas.getConfig().getDouble(name + ".Bounds.Low.X"), Main.Arenas.getConfig().getDouble(name + ".Bounds.Low.Y"), Main.Arenas.getConfig().getDouble(name + ".Bounds.Low.Z"), yaw, pitch);
			return loc;
		}
		/**
		 * Mirror of setLowBounds under Bounds.High; the two corners may even lie in different
		 * worlds, since each stores its own World key.
		 */
		public static void setHighBounds(String name, Player p){
			Main.Arenas.getConfig().set(name + ".Bounds.High.World", p.getLocation().getWorld().getName());
			Main.Arenas.getConfig().set(name + ".Bounds.High.X", p.getLocation().getX());
			Main.Arenas.getConfig().set(name + ".Bounds.High.Y", p.getLocation().getY());
			Main.Arenas.getConfig().set(name + ".Bounds.High.Z", p.getLocation().getZ());
			Main.Arenas.getConfig().set(name + ".Bounds.High.Yaw", p.getLocation().getYaw());
			Main.Arenas.getConfig().set(name + ".Bounds.High.Pitch", p.getLocation().getPitch());
			Main.Arenas.saveConfig();
		}
		public static Location getHighBounds(String name){
			float yaw = (float)Main.Arenas.getConfig().getDouble(name + ".Bounds.High.Yaw");
			float pitch = (float)Main.Arenas.getConfig().getDouble(name + ".Bounds.High.Pitch");
			String worldName = Main.Arenas.getConfig().getString(name + ".Bounds.High.World");
			World world = Bukkit.getServer().getWorld(worldName);
			Location loc = new Location(world, Main.Arenas.getConfig().getDouble(name + ".Bounds.High.X"), Main.Arenas.getConfig().getDouble(name + ".Bounds.High.Y"), Main.Arenas.getConfig().getDouble(name + ".Bounds.High.Z"), yaw, pitch);
			return loc;
		}
	}
