/*
 * Runs one minigame arena: it tracks its players, splits them into humans, infected and
 * spectators, and moves a state through four repeating one-second scheduler tasks. Joining puts a
 * player on the human team, and reaching the minimum count starts the lobby countdown. That
 * countdown hands off to the warm-up countdown, which picks a random infected and starts the game
 * timer. The game timer, or gameShouldEnd when no humans remain, starts the restart countdown,
 * which ends in stopArena. Each countdown keeps its Bukkit task id in a field so the others can
 * cancel it.
 */
package me.DalroNo.Infected.Arena;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import me.DalroNo.Infected.Kits.Kits;
import me.DalroNo.Infected.Main;
import me.DalroNo.Infected.Utils.Actionbar;
import me.DalroNo.Infected.Utils.ArenaUtils.ArenaState;
import me.DalroNo.Infected.Utils.ArenaUtils.Scoreboard;
import me.libraryaddict.disguise.DisguiseAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

public class Arena {
	/**
	 * Holds everyone in the arena, spectators included; humans, infected and spectators are
	 * subsets that setHuman, setInfected and removeTeam move a player between.
	 */
	private ArrayList<Player> players;
	private ArrayList<Player> spectators;
	private ArrayList<Player> humans;
	private ArrayList<Player> infected;

	private String arenaName;
	private ArenaState arenaState;

	public int LobbyTime;
	/**
	 * Task ids from scheduleSyncRepeatingTask, written by the start methods on the receiver and
	 * cancelled by the stop methods called on the Arena parameter, so these match only when
	 * callers pass the receiver itself as that parameter.
	 */
	private int LobbyTask;

	public int WarmUpTime;
	private int WarmUpTask;

	public static int GameTime;
	private int GameTask;

	public static int RestartTime;
	private int RestartTask;

	public int MaxPlayers;
	public int MinPlayers;

	public Arena(String arenaName) {
		players = new ArrayList<Player>();
		spectators = new ArrayList<Player>();
		humans = new ArrayList<Player>();
		infected = new ArrayList<Player>();
		this.arenaName = arenaName;
		this.arenaState = ArenaState.Waiting;
		players = new ArrayList<Player>();
		setState(ArenaState.Waiting);
		// Read from the arena's own config section; Bukkit's getInt gives 0 when the key is
		// missing, and a MinPlayers of 0 lets the first join start the lobby countdown.
		MaxPlayers = Main.Arenas.getConfig().getInt(arenaName + ".Max-Players");
		MinPlayers = Main.Arenas.getConfig().getInt(arenaName + ".Min-Players");
	}

	public boolean containsPlayer(Player player) {
		if (players.contains(player)) {
			return true;
		}
		return false;
	}

	public String getArenaName() {
		return arenaName;
	}

	public boolean isState(ArenaState state) {
		if (arenaState == state)
			return true;
		return false;
	}

	public ArenaState getState() {
		return arenaState;
	}

	public void setState(ArenaState state) {
		this.arenaState = state;
	}

	// Players
	public Player[] getPlayers() {
		// toArray copies into a new array, so loops over it keep working even if a player leaves
		// the list mid-loop, as the leave command in stopArena may do.
		return players.toArray(new Player[players.size()]);
	}

	public Player[] getHumans() {
		return humans.toArray(new Player[humans.size()]);
	}

	public Player[] getInfected() {
		return infected.toArray(new Player[infected.size()]);
	}

	public Player[] getSpectators() {
		return spectators.toArray(new Player[spectators.size()]);
	}

	public int getAllPlayers() {
		return getPlayers().length;
	}

	public int getAllHumans() {
		return getHumans().length;
	}

	public int getAllInfected() {
		return getInfected().length;
	}
	
	public int getAllSpectators() {
		return getSpectators().length;
	}

	// Is...
	public boolean isHuman(Player p) {
		if (humans.contains(p)) {
			return true;
		}
		return false;
	}

	public boolean isInfected(Player p) {
		if (infected.contains(p)) {
			return true;
		}
		return false;
	}

	public boolean isSpectator(Player p) {
		if (spectators.contains(p)) {
			return true;
		}
		return false;
	}

	// Lobby management
	public void addPlayer(Arena arena, Player player) {
		// Reset inventory, kit and effects
		player.getInventory().clear();
		Kits.setPlayerKit(player, Kits.Human);
		for (PotionEffect pe : player.getActivePotionEffects()) {
			player.removePotionEffect(pe.getType());
		}

		// Give leave item
		ItemStack leaveItem = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta leaveMeta = leaveItem.getItemMeta();
		leaveMeta.setDisplayName(ChatColor.RED.toString() + ChatColor.BOLD + "Leave");
		leaveItem.setItemMeta(leaveMeta);
		// Slot 8 is the last hotbar slot.
		player.getInventory().setItem(8, leaveItem);

		// Set vars
		player.setGameMode(GameMode.SURVIVAL);
		player.setHealth(20.0);
		player.setFoodLevel(30);
		player.setPlayerWeather(WeatherType.CLEAR);
		player.teleport(ArenaManager.getLobby(arena.getArenaName()));
		// The player is counted before the size check below, so the join that reaches MinPlayers
		// is the one that starts the countdown.
		arena.players.add(player);
		Scoreboard.sendWaitingScoreboard(arena, player);
		arena.setHuman(player);
		player.getInventory().setArmorContents(null);

		// Example with MinPlayers 4: the fourth join in Waiting starts the countdown and sets
		// Starting, and a fifth join sees Starting and skips this block, so only one lobby task is
		// scheduled.
		if (arena.getPlayers().length >= MinPlayers) {
			if (arena.isState(ArenaState.Waiting) || arena.isState(ArenaState.Full)) {
				arena.startLobbyCountdown(arena);
				arena.setState(ArenaState.Starting);
			}
		} else if (arena.getPlayers().length >= 2 && arena.isState(ArenaState.Starting) == false) {
			if (arena.isState(ArenaState.Full)) {
			}
		}
	}

	public void removePlayer(Arena arena, Player player) {
		// A fresh empty scoreboard drops the arena sidebar, and removeTeam takes the player out of
		// all four lists.
		player.teleport(ArenaManager.getMainLobby());
		player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		arena.removeTeam(player);
		player.getInventory().clear();
		player.setGameMode(GameMode.SURVIVAL);
		Kits.setPlayerKit(player, Kits.None);
		for (PotionEffect pe : player.getActivePotionEffects()) {
			player.removePotionEffect(pe.getType());
		}
	}

	public void specArena(Player player, Arena arena) {
		player.getInventory().clear();
		for (PotionEffect pe : player.getActivePotionEffects()) {
			player.removePotionEffect(pe.getType());
		}
		// Give leave item
		ItemStack leaveItem = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta leaveMeta = leaveItem.getItemMeta();
		leaveMeta.setDisplayName(ChatColor.RED.toString() + ChatColor.BOLD + "Leave");
		leaveItem.setItemMeta(leaveMeta);
		player.getInventory().setItem(8, leaveItem);

		// Before the game a spectator only flies at the spectator spawn, but during warm-up or
		// play they also get the in-game scoreboard and are hidden. In any other state the player
		// only gets the cleared inventory and leave item and joins no list.
		if (arena.isState(ArenaState.Waiting) || arena.isState(ArenaState.Starting)) {
			player.setGameMode(GameMode.SURVIVAL);
			player.setHealth(20.0);
			player.setFoodLevel(30);
			arena.players.add(player);
			spectators.add(player);
			Kits.setPlayerKit(player, Kits.None);
			player.teleport(ArenaManager.getSpecSpawn(arena.getArenaName()));
			player.getInventory().setArmorContents(null);
			player.setAllowFlight(true);
		} else if (arena.isState(ArenaState.WarmUp) || arena.isState(ArenaState.InGame)) {
			player.setGameMode(GameMode.SURVIVAL);
			player.setHealth(20.0);
			player.setFoodLevel(30);
			player.setAllowFlight(true);
			player.teleport(ArenaManager.getSpecSpawn(arena.getArenaName()));
			arena.players.add(player);
			spectators.add(player);
			Kits.setPlayerKit(player, Kits.None);
			Scoreboard.sendInGameScoreboard(arena, player);
			player.getInventory().setArmorContents(null);
			// The spectator was added just above, so this hides them from every current arena
			// member, themselves and other spectators included; players who join later are not
			// covered by this loop.
			for (Player players : arena.getPlayers()) {
				players.hidePlayer(player);
			}
		}
	}

	/**
	 * Used when the game timer runs out; it leaves team lists and position untouched.
	 */
	public void resetPlayerInventory(Player player) {
		player.getInventory().clear();
		Kits.setPlayerKit(player, Kits.None);
		player.setDisplayName(player.getName());
		player.setPlayerListName(player.getName());
		player.setHealth(20.0);
		player.setFoodLevel(30);
	}

	/**
	 * Sets WarmUp and places every player at their team's spawn, but starts no countdown; the
	 * lobby countdown starts warm-up right after calling this.
	 */
	public void startArena(Arena arena) {
		arena.setState(ArenaState.WarmUp);
		for (Player player : arena.getPlayers()) {
			if (Kits.getPlayerKit(player) == Kits.None && !arena.isSpectator(player)) {
				Kits.setPlayerKit(player, Kits.Human);
				Kits.giveKit(player);
			}
			Kits.giveKit(player);
			// A player on no team at this point becomes a human.
			if (arena.isHuman(player) || arena.isInfected(player) || arena.isSpectator(player)) {

			} else {
				arena.setHuman(player);
			}
			if (arena.isHuman(player)) {
				player.teleport(ArenaManager.getHumanSpawn(arena.getArenaName()));
			} else if (arena.isInfected(player)) {
				player.teleport(ArenaManager.getInfectedSpawn(arena.getArenaName()));
			} else if (arena.isSpectator(player)) {
				player.teleport(ArenaManager.getSpecSpawn(arena.getArenaName()));
			}
			Kits.giveKit(player);
		}
	}

	public void stopArena(Arena arena) {
		// The restart task has already cancelled itself before calling this, so only the other
		// three countdowns are stopped here.
		arena.setState(ArenaState.Waiting);
		arena.stopGameCountdown();
		arena.stopLobbyCountdown();
		arena.stopWarmUpCountdown();
		for (Player player : arena.getPlayers()) {
			player.setGameMode(GameMode.SURVIVAL);
			player.getInventory().clear();
			player.updateInventory();
			player.teleport(ArenaManager.getMainLobby());
			player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			DisguiseAPI.undisguiseToAll(player);
			for (PotionEffect pe : player.getActivePotionEffects()) {
				player.removePotionEffect(pe.getType());
			}
			// Runs the command as the player, so the same leave handling a player triggers by hand
			// applies to each one.
			player.performCommand("infected leave " + arena.getArenaName());
		}
	}

	/**
	 * Unlike startArena it schedules the warm-up countdown itself and cancels any lobby or game
	 * task, and it checks infected before human when choosing a spawn.
	 */
	public void forceStartArena(Arena arena) {
		arena.setState(ArenaState.WarmUp);
		arena.startWarmUpCountdown(arena);
		arena.stopGameCountdown();
		arena.stopLobbyCountdown();
		for (Player players : arena.getPlayers()) {
			if (Kits.getPlayerKit(players) == Kits.None && !arena.isSpectator(players)) {
				Kits.setPlayerKit(players, Kits.Human);
				Kits.giveKit(players);
			}
			Kits.giveKit(players);
			if (!arena.isInfected(players) && !arena.isHuman(players) && !arena.isSpectator(players)) {
				arena.setHuman(players);
			}
			if (arena.isInfected(players)) {
				players.teleport(ArenaManager.getInfectedSpawn(arena.getArenaName()));
			} else if (arena.isHuman(players)) {
				players.teleport(ArenaManager.getHumanSpawn(arena.getArenaName()));
			} else if (arena.isSpectator(players)) {
				players.teleport(ArenaManager.getSpecSpawn(arena.getArenaName()));
			}
		}
	}

	public void forceStopArena(Arena arena, Player player) {
		arena.stopGameCountdown();
		arena.stopLobbyCountdown();
		arena.stopWarmUpCountdown();
		// Built once before the loop and sent to every player, naming the player who stopped the
		// game.
		String ForceStopped = ChatColor.BLUE.toString() + ChatColor.BOLD + ">> " + ChatColor.AQUA + player.getName()
				+ " force stopped the game!";
		arena.setState(ArenaState.Waiting);
		for (Player players : arena.getPlayers()) {
			players.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			players.teleport(ArenaManager.getMainLobby());
			players.setGameMode(GameMode.SURVIVAL);
			players.setHealth(20.0);
			players.getInventory().clear();
			players.setFoodLevel(30);
			DisguiseAPI.undisguiseToAll(players);
			players.sendMessage(ForceStopped);
			players.setPlayerListName(players.getName());
			players.setCustomName(players.getName());
			for (PotionEffect pe : players.getActivePotionEffects()) {
				players.removePotionEffect(pe.getType());
			}
			players.performCommand("infected leave " + arena.getArenaName());
		}
	}

	// Team chooser
	public void setHuman(Player player) {
		// Adding to humans and removing from the other two lists keeps the player in only one team
		// list, and the green name shows in the tab list and above the head.
		humans.add(player);
		infected.remove(player);
		spectators.remove(player);
		player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + ">> " + ChatColor.GREEN + "You joined the "
				+ ChatColor.DARK_GREEN + "Human's Team" + ChatColor.GREEN + "!");
		player.setPlayerListName(ChatColor.GREEN + player.getName());
		player.setCustomNameVisible(true);
		player.setCustomName(ChatColor.GREEN + player.getName());
	}

	/**
	 * Mirrors setHuman with red names and also swaps the player to the infected kit.
	 */
	public void setInfected(Player player) {
		humans.remove(player);
		infected.add(player);
		spectators.remove(player);
		player.sendMessage(ChatColor.DARK_RED.toString() + ChatColor.BOLD + ">> " + ChatColor.RED + "You are now "
				+ ChatColor.DARK_RED + "Infected" + ChatColor.RED + "!");
		player.setPlayerListName(ChatColor.RED + player.getName());
		player.setCustomNameVisible(true);
		player.setCustomName(ChatColor.RED + player.getName());
		Kits.setPlayerKit(player, Kits.Infected);
		Kits.giveKit(player);
	}

	public void removeTeam(Player player) {
		players.remove(player);
		humans.remove(player);
		infected.remove(player);
		spectators.remove(player);
		player.setDisplayName(player.getName());
		player.setPlayerListName(ChatColor.WHITE + player.getName());
	}

	// Broadcast messages
	public void broadcastArena(String msg, Arena arena) {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < msg.length(); i++) {
			sb.append(msg);
			sb.append(" ");
		}
		// Goes to every player in the arena, spectators included, with the green ">>" prefix.
		for (Player player : arena.getPlayers()) {
			player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + ">> " + ChatColor.AQUA + msg);
		}
	}

	// Choosing Infected
	public void chooseInfected(Arena arena) {
		// Picks a uniformly random human, e.g. index 0 to 2 with three humans; nextInt throws
		// IllegalArgumentException on a bound of 0, so at least one human must exist when warm-up
		// ends.
		Random rand = new Random();
		int index = rand.nextInt(arena.humans.size());
		Player chosen = arena.humans.get(index);
		if (chosen != null) {
			arena.setInfected(chosen);
		}
	}

	// Game over
	public boolean gameShouldEnd(Arena arena) {
		// True only once no humans remain; it then swaps the game timer for the restart countdown
		// and marks the arena Restarting.
		if (arena.getAllHumans() == 0) {
			arena.stopGameCountdown();
			arena.startRestartCountdown(arena);
			arena.setState(ArenaState.Restarting);
			return true;
		}
		return false;
	}

	// Start countdowns
	public void startLobbyCountdown(Arena arena) {
		// A delay of 0 and a period of 20 ticks run the task at once and then about once a second;
		// the counter lives in the runnable, so each start rereads the configured time.
		LobbyTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new BukkitRunnable() {
			int LobbyTime = Main.IConfig.getConfig().getInt("Arena.Lobby-Countdown-Time");

			public void run() {
				// Titles show at 60, 30 and 5 down to 1, and the ping plays each second from 10
				// down to 1.
				if (LobbyTime == 60 || LobbyTime == 30 || (LobbyTime <= 5 && LobbyTime > 0)) {
					for (Player p : arena.getPlayers()) {
						p.sendTitle(ChatColor.GREEN + "Lobby Countdown", ChatColor.AQUA + "" + LobbyTime);
					}
				}
				if (LobbyTime <= 10 && LobbyTime > 0) {
					for (Player p : arena.getPlayers()) {
						p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1F, 1F);
					}
				}
				// Example with a configured 20: ticks 20 down to 0 update the scoreboard and
				// action bar, and the tick at -1 falls to the else branch and starts warm-up,
				// about 21 seconds after the first tick.
				if (LobbyTime <= 60 && LobbyTime >= 0) {
					String CountDownMessage = ChatColor.AQUA.toString() + ChatColor.BOLD + ">> "
							+ ChatColor.DARK_AQUA + "Lobby Countdown: " + ChatColor.AQUA + LobbyTime + ChatColor.AQUA
							+ ChatColor.BOLD + " <<";
					for (Player player : arena.getPlayers()) {
						Scoreboard.sendStartingScoreboard(arena, player, LobbyTime);
						Actionbar.sendActionBar(player, CountDownMessage);
						// Runs once per player each second, re-marking the arena Starting and
						// cancelling any warm-up or game task; with no players, none of this runs.
						arena.setState(ArenaState.Starting);
						arena.stopWarmUpCountdown();
						arena.stopGameCountdown();
					}
				} else if (LobbyTime <= 0) {
					arena.startArena(arena);
					arena.setState(ArenaState.WarmUp);
					// The lobby task is cancelled before warm-up is scheduled so the two never run
					// side by side.
					arena.stopLobbyCountdown();
					arena.startWarmUpCountdown(arena);
				}
				LobbyTime--;
			}
		}, 0L, 20L);
	}

	public void stopLobbyCountdown() {
		Bukkit.getScheduler().cancelTask(LobbyTask);
	}

	public void startWarmUpCountdown(Arena arena) {
		WarmUpTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new BukkitRunnable() {
			// Ticks 15 down to 0 show the spreading message, and the tick at -1 ends warm-up, so
			// the task runs 17 times.
			int WarmUpTime = 15;

			public void run() {
				if (WarmUpTime <= 15 && WarmUpTime >= 0) {
					String CountDownMessage = ChatColor.AQUA.toString() + ChatColor.BOLD + ">> " + ChatColor.BLUE
							+ "Virus spreading in " + ChatColor.AQUA + WarmUpTime + ChatColor.AQUA + ChatColor.BOLD
							+ " <<";
					for (Player player : arena.getPlayers()) {
						Scoreboard.sendInGameScoreboard(arena, player);
						player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 1F, 1F);
						arena.stopLobbyCountdown();
						arena.stopGameCountdown();
						Actionbar.sendActionBar(player, CountDownMessage);
					}
				} else if (WarmUpTime <= 0) {
					arena.stopWarmUpCountdown();
					arena.startGameCountdown(arena);
					arena.setState(ArenaState.InGame);
					arena.chooseInfected(arena);
					for (Player player : arena.getPlayers()) {
						player.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 1F, 1F);
						player.sendTitle(ChatColor.GREEN + "Good Luck!", ChatColor.DARK_RED + ">:)");
					}
				}
				WarmUpTime--;
			}
		}, 0L, 20L);
	}

	public void stopWarmUpCountdown() {
		Bukkit.getScheduler().cancelTask(WarmUpTask);
	}

	public void startGameCountdown(Arena arena) {
		GameTask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new BukkitRunnable() {
			// Values above 1200 show nothing until the count falls to 1200, and the else branch
			// fires on the tick that reaches 0.
			int GameTime = Main.IConfig.getConfig().getInt("Arena.Game-Time-In-Seconds");

			public void run() {
				if (GameTime <= 1200 && GameTime > 0) {
					for (Player player : arena.getPlayers()) {
						// Seconds become milliseconds for a "mm:ss" format, e.g. 125 gives 125000
						// ms, shown as "02:05".
						Date date = new Date(GameTime * 1000);
						SimpleDateFormat format = new SimpleDateFormat("mm:ss");
						String formattedDate = format.format(date);
						Actionbar.sendActionBar(player, ChatColor.AQUA.toString() + ChatColor.BOLD + ">> "
								+ ChatColor.DARK_AQUA + "Time Left: " + ChatColor.AQUA + formattedDate + " <<");
						Scoreboard.sendInGameScoreboard(arena, player);
					}
				} else if (GameTime <= 0) {
					arena.stopGameCountdown();
					arena.setState(ArenaState.Restarting);
					arena.startRestartCountdown(arena);
					for (Player player : arena.getPlayers()) {
						arena.resetPlayerInventory(player);
					}
				}
				GameTime--;
			}
		}, 0L, 20L);
	}

	public void stopGameCountdown() {
		Bukkit.getServer().getScheduler().cancelTask(GameTask);
	}

	public void startRestartCountdown(Arena arena) {
		RestartTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new BukkitRunnable() {
			// Ticks 10 down to 0 show the message, and the tick at -1 cancels this task, calls
			// stopArena and returns before decrementing.
			int RestartTime = 10;

			public void run() {
				if (RestartTime <= 10 && RestartTime >= 0) {
					for (Player player : arena.getPlayers()) {
						// Cancels the other three countdowns every second, once per player, so
						// none of them can resume during the restart.
						arena.stopLobbyCountdown();
						arena.stopWarmUpCountdown();
						arena.stopGameCountdown();
						Actionbar.sendActionBar(player,
								ChatColor.AQUA.toString() + ChatColor.BOLD + ">> " + ChatColor.DARK_AQUA
										+ "Arena restarting in " + ChatColor.AQUA + RestartTime);
					}
				} else if (RestartTime <= 0) {
					arena.stopRestartCountdown();
					arena.stopArena(arena);
					return;
				}
				RestartTime--;
			}
		}, 0L, 20L);
	}

	public void stopRestartCountdown() {
		Bukkit.getScheduler().cancelTask(RestartTask);
	}
}
