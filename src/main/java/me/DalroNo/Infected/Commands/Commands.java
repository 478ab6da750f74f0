/*
 * Handles the "infected" chat command by reading the first argument as a subcommand and running
 * its branch: the join, leave and spectate help for players, and the admin, create, delete,
 * setmainlobby, setlobby, setspawn, start and stop tools behind the "infected.admin" permission.
 * Branches that act on a running arena look it up through ArenaManager's instance, while create,
 * delete and setspawn check the Arenas config directly. All replies are colored chat messages
 * built from the shared strings held in the fields. Each branch ends with return true, and so does
 * the method's final line, so Bukkit never falls back to a plugin.yml usage message.
 */
package me.DalroNo.Infected.Commands;

import java.util.Arrays;
import java.util.List;

import me.DalroNo.Infected.Arena.Arena;
import me.DalroNo.Infected.Arena.ArenaManager;
import me.DalroNo.Infected.Main;
import me.DalroNo.Infected.Utils.ArenaUtils.ArenaState;
import me.DalroNo.Infected.Utils.ArenaUtils.Scoreboard;
import me.DalroNo.Infected.Utils.PlayerData;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	/**
	 * Built from bungee ChatColor values, whose toString gives the same section-sign codes that
	 * the literal strings below spell out by hand, so both styles render alike in chat.
	 */
	String prefix = ChatColor.AQUA.toString()+ChatColor.BOLD+">> "+ChatColor.DARK_AQUA;
	String noMapExistsWithThisName = "§4§l>> §cThere is no map with this name!";
	String mapAlreadyExists = "§4§l>> §cThere is already a map with this name!";
	/**
	 * Used for failures, with a dark red bold marker instead of the aqua one in prefix.
	 */
	String error = ChatColor.DARK_RED.toString()+ChatColor.BOLD+">> "+ChatColor.RED;
	String usage = ChatColor.DARK_GRAY + "[" + ChatColor.RED + "-" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + "Usage: ";
	String topLine = "§3§m---------------§r §bInfected §r§3§m---------------";
	String bottomLine = "§3§m-------------------------------------";
	/**
	 * Uses the normal aqua prefix rather than the red error style.
	 */
	String noperm = prefix+"You do not have permission to do this!";
	List<String> commands = Arrays.asList("admin", "arena", "create", "delete", "setspawn", "join", "leave", 
			"reload", "setlobby", "setmainlobby", "setauthor", "enable", "disable", "start", "stop", "spectate", "version",
			"setminplayers", "setmaxplayers", "gamemode", "permission");
    /**
     * The sender is cast to Player at once, and every reply and action below goes through that
     * player.
     */
    public boolean onCommand(CommandSender commandSender, Command command, String commandLabel, String[] args) {
    	Player player = (Player) commandSender;
    	// The name comparison ignores case; any other command routed here skips every branch and
    	// returns true with no output.
    	if (command.getName().equalsIgnoreCase("infected")) {
    		// With no arguments the player gets the player-facing help, and args[0] below is never
    		// read on an empty array.
    		if (args.length == 0) {
    			player.sendMessage(topLine);
    			player.sendMessage(" §3- §b/infected §aJoin §3- §7Join an arena");
    			player.sendMessage(" §3- §b/infected §aLeave §3- §7Leave an arena");
    			player.sendMessage(" §3- §b/infected §aSpectate §3- §7Spectate an arena");
    			player.sendMessage(" §3- §b/infected §cAdmin §3- §7List of admin commands");
    			player.sendMessage(bottomLine);
    			return true;
    		}
    		if (!commands.contains(args[0].toLowerCase())) {
            	player.sendMessage(error + "Unknown Infected command!");
            	return true;
    		}
    		// Checks run in order: a missing name, an unknown arena, a player already in it, then
    		// a Full arena. Only Waiting or Starting admits the player; in any other state the
    		// branch sends nothing and falls through to the final return.
    		if (args[0].equalsIgnoreCase("join")) {
    			if(args.length <= 1) {
        			player.sendMessage(usage + "/infected " + ChatColor.GREEN + "Join " + ChatColor.GRAY + "<Map>");
        			return true;
    			}
    			new ArenaManager();
    			Arena arena = ArenaManager.getInstance().getArenaByName(args[1]);
    			if (arena == null) {
                	player.sendMessage(noMapExistsWithThisName);
                	return true;
    			}
                if (arena.containsPlayer(player)) {
                	player.sendMessage(error + "You are already InGame!");
                	return true;
                }
                if (arena.isState(ArenaState.Full)) {
                	player.sendMessage(error + "This arena is full!");
                	return true;
                }
                if (arena.isState(ArenaState.Waiting) || arena.isState(ArenaState.Starting)) {
                	// PlayerData.addPlayer is called before the arena receives the player. The
                	// leave branch later calls PlayerData.giveInventory for the same player.
                	PlayerData.addPlayer(player);
                	arena.addPlayer(arena , player);
                	return true;
                }
    		}
            // Leaving needs the map name, and the player must be listed in that arena; otherwise a
            // "must be in an arena" or "no map" message is sent instead.
            if (args[0].equalsIgnoreCase("leave")) {
                if (args.length <= 1) {
                    player.sendMessage(usage + "/infected " + ChatColor.GREEN + "Leave  " + ChatColor.GRAY + "<Map>");
                    return true;
                }
                String name = args[1];
                new ArenaManager();
                Arena arena = ArenaManager.getInstance().getArenaByName(name);
                if (arena != null) {
                    if (arena.containsPlayer(player)) {
                        arena.removePlayer(arena , player);
                        // Swaps in a fresh blank scoreboard from Bukkit's ScoreboardManager so the
                        // arena sidebar no longer shows for the leaver.
                        player.setScoreboard(Bukkit .getScoreboardManager().getNewScoreboard());
                        PlayerData.giveInventory(player);
                        // Runs after removePlayer, redrawing the waiting scoreboard and announcing
                        // the departure to each player the arena returns at that point.
                        for (Player arenaPlayer : arena.getPlayers()) {
                            Scoreboard.sendWaitingScoreboard(arena, arenaPlayer);
                            arenaPlayer.sendMessage(error + ChatColor.AQUA + player.getName() + ChatColor.GRAY + " left!");
                        }
                    	// The teleport happens only if a "Main-Lobby" key exists in the main
                    	// config. Otherwise the player has already been removed but stays where
                    	// they stand, with an error message.
                    	if (Main.IConfig.getConfig().contains("Main-Lobby")) {
                    		player.teleport(ArenaManager.getMainLobby());
                    	}else {
                    		player.sendMessage(error + "The Main Lobby has not been set!");
                    		return true;
                    	}
                    	return true;
                    }else {
                    	player.sendMessage(prefix + "You must be in an arena!");
                    	return true;
                    }
                } else {
                	player.sendMessage(noMapExistsWithThisName);
                	return true;
                }
            }
            // Mirrors join, except that a spectator is admitted only while the arena is InGame or
            // WarmUp, and arena.specArena is used instead of addPlayer.
            if (args[0].equalsIgnoreCase("spectate")) {
            	if(args.length <= 1) {
        			player.sendMessage(usage + "/infected " + ChatColor.GREEN + "Spectate " + ChatColor.GRAY + "<Map>");
        			return true;
            	}
            	new ArenaManager();
    			Arena arena = ArenaManager.getInstance().getArenaByName(args[1]);
    			if (arena == null) {
                	player.sendMessage(noMapExistsWithThisName);
    				return true;
    			}
                if (arena.containsPlayer(player)) {
                	player.sendMessage(error + "You are already InGame!");
                	return true;
                }
                if (arena.isState(ArenaState.Full)) {
                	player.sendMessage(error + "This arena is full!");
                	return true;
                }
                if (arena.isState(ArenaState.InGame) || arena.isState(ArenaState.WarmUp)) {
                	PlayerData.addPlayer(player);
                	arena.specArena(player, arena);
                	return true;
                }
            }

    		// With "admin" and no further word, permitted players get the admin help. Extra words
    		// after "admin" skip the help and end at the final return.
    		if (args[0].equalsIgnoreCase("admin")) {
    			if (!player.hasPermission("infected.admin")) {
    				player.sendMessage(noperm);
    				return true;
    			}
    			if (args.length <= 1) {
    				player.sendMessage(topLine);
    				player.sendMessage(" §3- §b/infected §aCreate §3- §7Create an arena");
    				player.sendMessage(" §3- §b/infected §aDelete §3- §7Delete an arena");
    				player.sendMessage(" §3- §b/infected §aSetmainlobby §3- §7Set the main lobby");
    				player.sendMessage(" §3- §b/infected §aSetlobby §3- §7Set the waiting lobby");
    				player.sendMessage(" §3- §b/infected §aSetspawn §3- §7Set a team's spawn");
    				player.sendMessage(" §3- §b/infected §aStart §3- §7Force an arena to start");
    				player.sendMessage(" §3- §b/infected §aStop §3- §7Force an arena to stop");
    				player.sendMessage(bottomLine);
    				return true;
    			}
    		}
            if (args[0].equalsIgnoreCase("setmainlobby")) {
            	if (!player.hasPermission("infected.admin")) {
            		player.sendMessage(noperm);
            		return true;
            	}
                // Takes exactly one word. The success message is sent first, then
                // ArenaManager.setMainLobby receives the player, and the leave branch later
                // teleports players to that saved lobby.
                if (args.length == 1) {
                    player.sendMessage(prefix + "Successfully set " + ChatColor.GREEN + "Main Lobby" + ChatColor.GRAY + "!");
                    ArenaManager.setMainLobby(player);
                    return true;
                }
            }
            if (args[0].equalsIgnoreCase("create")) {
            	if (!player.hasPermission("infected.admin")) {
            		player.sendMessage(noperm);
            		return true;
            	}
            	if (args.length <= 1) {
        			player.sendMessage(usage + "/infected " + ChatColor.GREEN + "Create " + ChatColor.GRAY + "<Map>");
        			return true;
            	}
            	String arenaName = args[1];
            	// The name is checked as a key in the Arenas config. Bukkit treats dots in a path
            	// as nesting, so a name like "a.b" is looked up as a nested key.
            	if (Main.Arenas.getConfig().contains(arenaName)) {
            		player.sendMessage(mapAlreadyExists);
            		return true;
            	}
            	// This is the negation of the check above, so it always holds here and the arena
            	// is created.
            	if (!Main.Arenas.getConfig().contains(arenaName)) {
            		ArenaManager.createArena(arenaName);
            		player.sendMessage(prefix + "Successfully created the map " + ChatColor.GREEN + arenaName);
            		return true;
            	}
            }
            if (args[0].equalsIgnoreCase("delete")) {
            	if (!player.hasPermission("infected.admin")) {
            		player.sendMessage(noperm);
            		return true;
            	}
            	if (args.length <= 1) {
        			player.sendMessage(usage + "/infected " + ChatColor.GREEN + "Delete " + ChatColor.GRAY + "<Map>");
        			return true;
            	}
            	String arenaName = args[1];
            	// Deletion needs the name to exist as a key in the Arenas config, the same lookup
            	// that create uses.
            	if (!Main.Arenas.getConfig().contains(arenaName)) {
            		player.sendMessage(noMapExistsWithThisName);
            		return true;
            	}
            	if (Main.Arenas.getConfig().contains(arenaName)) {
            		ArenaManager.deleteArena(arenaName);
            		player.sendMessage(prefix + "Successfully deleted the map " + ChatColor.GREEN + arenaName);
            		return true;
            	}
            }
            if (args[0].equalsIgnoreCase("setlobby")) {
            	if (!player.hasPermission("infected.admin")) {
            		player.sendMessage(noperm);
            		return true;
            	} 
            	if (args.length <= 1) {
        			player.sendMessage(usage + "/infected " + ChatColor.GREEN + "Setlobby " + ChatColor.GRAY + "<Map>");
        			return true;
            	}
            	// Unlike create and delete, this resolves the arena through ArenaManager's
            	// instance, so the name must match an arena it returns, not only a config key.
            	String ArenaName = args[1];
            	new ArenaManager();
                Arena arena = ArenaManager.getInstance().getArenaByName(ArenaName);
                if (arena != null) {
                    player.sendMessage(prefix + "Successfully set the waiting lobby for " + ChatColor.GREEN + ArenaName);
                    ArenaManager.setLobby(ArenaName, player);
                    return true;
                }
            	player.sendMessage(noMapExistsWithThisName);
            	return true;
            }
            if (args[0].equalsIgnoreCase("setspawn")) {
            	if (!player.hasPermission("infected.admin")) {
            		player.sendMessage(noperm);
            		return true;
            	}
            	// Needs three words, map and spawn type, so "/infected setspawn Map" with two
            	// words still gets the usage line.
            	if (args.length <= 2) {
            		player.sendMessage(usage + "/infected " + ChatColor.GREEN + "Setspawn " + ChatColor.GRAY + "<Map> <Humans/Infected/Spectators>");
            		return true;
            	}
            	String arenaName = args[1];
            	if (!Main.Arenas.getConfig().contains(arenaName)) {
                	player.sendMessage(noMapExistsWithThisName);
                	return true;
            	}
            	// The spawn type is matched ignoring case against humans, infected and spectators.
            	// Any other word matches none of them and ends silently at the final return.
            	if (args[2].equalsIgnoreCase("humans")) {
            		ArenaManager.setHumanSpawn(arenaName, player);
            		player.sendMessage(prefix + "Successfully set the " + ChatColor.GREEN.toString()+ChatColor.BOLD + "Human's Spawn" + ChatColor.GRAY + "!");
            		return true;
            	}
            	if (args[2].equalsIgnoreCase("infected")) {
            		ArenaManager.setInfectedSpawn(arenaName, player);
            		player.sendMessage(prefix + "Successfully set the " + ChatColor.RED.toString()+ChatColor.BOLD + "Infected Spawn" + ChatColor.GRAY + "!");
                	return true;
            	}
            	if (args[2].equalsIgnoreCase("spectators")) {
            		ArenaManager.setSpecSpawn(arenaName, player);
            		player.sendMessage(prefix + "Successfully set the " + ChatColor.GRAY.toString()+ChatColor.BOLD + "Spectator's Spawn" + ChatColor.GRAY + "!");
            		return true;
            	}
            }
            // Start and stop share the permission, usage and lookup steps. The ternary picks the
            // usage label, and "stop" passes the player to forceStopArena, while "start" does not.
            if (args[0].equalsIgnoreCase("start") || args[0].equalsIgnoreCase("stop")) {
            	if (!player.hasPermission("infected.admin")) {
            		player.sendMessage(noperm);
            		return true;
            	}
            	if (args.length <= 1) {
            		player.sendMessage(usage + "/infected " + ChatColor.GREEN + (args[0].equalsIgnoreCase("start") ? "Start " : "Stop ") + ChatColor.GRAY + "<Map>");
            		return true;
            	}
            	// Here getInstance is called without the "new ArenaManager()" line that the other
            	// lookups run first.
            	Arena arena = ArenaManager.getInstance().getArenaByName(args[1]);
            	if (arena == null) {
            		player.sendMessage(noMapExistsWithThisName);
            		return true;
            	}
            	if (args[0].equalsIgnoreCase("start")) {
            		arena.forceStartArena(arena);
            	} else {
            		arena.forceStopArena(arena, player);
            	}
            	return true;
            }
    	}
    	// Reached by any path without an earlier return, for example an unhandled whitelisted word
    	// or an arena in a state no branch accepts.
    	return true;
    }
}
