// Stand-in of the Minecraft server (CraftBukkit) for running Infected without one; not its own code.
// It installs the stand-in Vault, loads the plug-in that plugin.yml names, with its data folder under plugins/,
// hands it commands and events, runs its tasks, and is driven by the console's actions, one a line (see README).
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.libraryaddict.disguise.DisguiseAPI;
import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer implements Server {
	public final List<String> log = new ArrayList<String>();
	private final Logger logger = Logger.getAnonymousLogger();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final World world = new World("world");
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public CraftServer(File folder) throws Exception {
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
				System.out.println("[Server] " + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(System.out);
				}
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(this);
		File pluginsFolder = new File(folder, "plugins");
		load(new Vault(), new PluginDescriptionFile("Vault", "1.7", Vault.class.getName()), pluginsFolder);
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		load((JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance(), description, pluginsFolder);
	}

	private void load(JavaPlugin plugin, PluginDescriptionFile description, File pluginsFolder) {
		plugin.init(description, new File(pluginsFolder, description.getName()));
		pluginManager.enablePlugin(plugin);
	}

	public void stop() {
		pluginManager.disablePlugins();
	}

	public Logger getLogger() {
		return logger;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	// A player is online from the first time it is named.
	public Player getPlayer(String name) {
		// Names must match exactly here, unlike Bukkit, which matches the start of an online
		// player's name and gives null when none matches.
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, new Location(world, 0, 0, 0)));
		}
		return players.get(name);
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			// The executor is called directly, so no permission set for the command is tested and
			// no usage message is sent on false, as Bukkit's PluginCommand does.
			return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "'", e);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			return false;
		}
	}

	// One console action: "tick N", or a player's name and what the player does.
	public void run(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].isEmpty()) {
			return;
		}
		if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
			return;
		}
		Player player = getPlayer(words[0]);
		String action = words.length > 1 ? words[1] : "look";
		if (action.startsWith("/")) {
			player.performCommand(line.trim().substring(words[0].length()).trim().substring(1));
			return;
		}
		switch (action) {
		case "op":
			player.setOp(true);
			break;
		case "move":
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			break;
		case "hit":
			Player struck = getPlayer(words[2]);
			if (call(player, "hits " + words[2], new EntityDamageByEntityEvent(player, struck, 1))) {
				struck.damage(1);
			}
			break;
		case "kill":
			kill(player, getPlayer(words[2]));
			break;
		case "break":
			call(player, "breaks a block", new BlockBreakEvent(player));
			break;
		case "place":
			call(player, "places a block", new BlockPlaceEvent(player));
			break;
		case "drop":
			call(player, "drops an item", new PlayerDropItemEvent(player));
			break;
		case "hunger":
			if (call(player, "gets hungry", new FoodLevelChangeEvent(player))) {
				player.setFoodLevel(player.getFoodLevel() - 1);
			}
			break;
		case "chat":
			if (call(player, "chats", new AsyncPlayerChatEvent(player))) {
				for (Player online : players.values()) {
					online.sendMessage("<" + player.getName() + "> " + line.trim().split(" +", 3)[2]);
				}
			}
			break;
		case "use":
			call(player, "uses slot " + words[2], new PlayerInteractEvent(player, player.getInventory().getItem(Integer.parseInt(words[2]))));
			break;
		case "look":
			look(player);
			break;
		default:
			System.out.println("Unknown action: " + line);
		}
	}

	// Calls the event's handlers and says what became of it; true when it goes ahead.
	private boolean call(Player player, String what, Event event) {
		pluginManager.callEvent(event);
		System.out.println("* " + player.getName() + " " + what + (event.isCancelled() ? ": cancelled" : ""));
		return !event.isCancelled();
	}

	private void kill(Player killer, Player victim) {
		victim.setHealth(0);
		victim.setKiller(killer);
		PlayerDeathEvent death = new PlayerDeathEvent(victim, new ArrayList<ItemStack>(), 0, victim.getName() + " was slain by " + killer.getName());
		pluginManager.callEvent(death);
		if (death.getDeathMessage() != null) {
			for (Player online : players.values()) {
				online.sendMessage(death.getDeathMessage());
			}
		}
		if (victim.getHealth() <= 0) {
			victim.setHealth(20);
			victim.teleport(new Location(world, 0, 0, 0));
		}
	}

	private void look(Player player) {
		String name = "[" + player.getName() + "] ";
		Economy economy = servicesManager.getRegistration(Economy.class).getProvider();
		System.out.println(name + "at " + player.getLocation() + ", " + player.getGameMode() + ", flight " + (player.getAllowFlight() ? "allowed" : "not allowed")
				+ ", health " + player.getHealth() + ", food " + player.getFoodLevel());
		System.out.println(name + "inventory: " + player.getInventory());
		System.out.println(name + "list name " + ChatColor.stripColor(player.getPlayerListName()) + ", disguise " + DisguiseAPI.getDisguise(player) + ", balance "
				+ economy.getBalance(player));
		System.out.println(name + "sidebar: " + player.getScoreboard());
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
		}
		server.stop();
	}
}
