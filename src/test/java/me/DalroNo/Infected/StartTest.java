/*
 * Checks start-up: the default Config.yml and log lines it writes, that a value edited in
 * Config.yml is used at the next start, and that arenas saved in Arenas.yml come back after a
 * restart with their locations, along with a world rule.
 */
package me.DalroNo.Infected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class StartTest extends ServerTest {
	@Test
	public void startWritesTheDefaultConfigAndLogsTheBanner() throws Exception {
		String config = file("Config.yml");
		assertTrue(config.contains("Vault-Enabled: false"));
		assertTrue(config.contains("Lobby-Countdown-Time: 30"));
		assertTrue(config.contains("Game-Time-In-Seconds: 420"));
		assertTrue(server.log.contains("Successfully loaded Infected!"));
		assertTrue(server.log.contains("[Infected] Vault is disabled! Using default coin system!"));
	}

	@Test
	public void aValueEditedInConfigIsUsedAtTheNextStart() throws Exception {
		File config = new File(folder.getRoot(), "plugins/Infected/Config.yml");
		// The file is edited on disk and restart builds a new server that reads it, so the
		// countdown shows 10 instead of 30.
		Files.write(config.toPath(), file("Config.yml").replace("Lobby-Countdown-Time: 30", "Lobby-Countdown-Time: 10").getBytes("UTF-8"));
		restart();
		setUpArena("Alpha");
		run("alice /infected join Alpha", "bob /infected join Alpha", "carol /infected join Alpha", "tick 1");
		assertTrue(received("alice", "(action bar) >> Lobby Countdown: 10 <<"));
	}

	@Test
	public void arenasAreLoadedAgainWithTheirWorldsRules() throws Exception {
		setUpArena("Alpha");
		// Gamma gets no locations and sits in the file between Alpha and Beta; Beta must still
		// load fully.
		run("admin /infected create Gamma");
		setUpArena("Beta");
		restart();
		// After reloading, mob spawning is off in the arenas' world.
		assertEquals("false", Bukkit.getWorld("world").getGameRuleValue("doMobSpawning"));
		run("bob /infected join Beta");
		assertTrue(arena("Beta").containsPlayer(player("bob")));
		assertEquals("world 5.0 70.0 5.0", player("bob").getLocation().toString());
		assertTrue(player("bob").getScoreboard().toString().startsWith("Waiting for Players |  | Players | 1/1000 |"));
		assertTrue(player("bob").getScoreboard().toString().endsWith("Arena | Beta"));
	}
}
