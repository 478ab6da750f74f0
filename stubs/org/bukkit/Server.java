// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	Logger getLogger();

	Collection<? extends Player> getOnlinePlayers();

	ScoreboardManager getScoreboardManager();

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	World getWorld(String name);

	BukkitScheduler getScheduler();

	PluginCommand getPluginCommand(String name);

	boolean dispatchCommand(CommandSender sender, String commandLine);
}
