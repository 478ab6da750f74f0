package me.DalroNo.Infected;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import me.DalroNo.Infected.Arena.Arena;
import me.DalroNo.Infected.Arena.ArenaManager;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Runs the plug-in on the stand-in server in a folder of its own, driven by the console's actions.
public abstract class ServerTest {
	/**
	 * Each test gets a new folder, so config, arenas and stats never carry over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected CraftServer server;

	@Before
	public void start() throws Exception {
		server = new CraftServer(folder.getRoot());
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * A restart keeps the folder, so files written earlier are loaded again.
	 */
	protected void restart() throws Exception {
		server.stop();
		start();
	}

	/**
	 * Lines run in order, each like "alice /infected join Alpha" or "tick 20".
	 */
	protected void run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	protected Player player(String name) {
		return server.getPlayer(name);
	}

	protected boolean received(String name, String text) {
		return player(name).received.contains(text);
	}

	/**
	 * Null when no arena has that name.
	 */
	protected Arena arena(String name) {
		return ArenaManager.getInstance().getArenaByName(name);
	}

	protected String file(String name) throws IOException {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/Infected/" + name).toPath()), "UTF-8");
	}

	// The main lobby at 0 0 0; the arena's waiting lobby at 5 70 5, the humans' spawn at 10 70 10, the infected's at 20 70 20.
	protected void setUpArena(String name) {
		// admin is made op first because the setup commands need the permission.
		run("admin op", "admin move 0 0 0", "admin /infected setmainlobby", "admin /infected create " + name, "admin move 5 70 5", "admin /infected setlobby " + name,
				"admin move 10 70 10", "admin /infected setspawn " + name + " humans", "admin move 20 70 20", "admin /infected setspawn " + name + " infected");
	}

	// Alpha set up, alice, bob and carol in it, and the game begun: one of them is infected.
	protected void startGame() {
		setUpArena("Alpha");
		// 960 ticks cover the 600 of the lobby countdown and the 300 of the warm-up.
		run("alice /infected join Alpha", "bob /infected join Alpha", "carol /infected join Alpha", "tick 960");
	}
}
