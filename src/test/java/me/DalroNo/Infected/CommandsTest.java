/*
 * Drives the /infected command through console lines and checks each subcommand's replies,
 * permission checks and effects: help and the admin menu, creating and deleting arenas, storing
 * locations, and forcing a game to start and stop. Each test gets a new server in a new temporary
 * folder, so arenas, ops and files exist only as far as the test itself makes them.
 */
package me.DalroNo.Infected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import me.DalroNo.Infected.Arena.ArenaManager;
import me.DalroNo.Infected.Utils.ArenaUtils.ArenaState;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class CommandsTest extends ServerTest {
	@Test
	public void helpUnknownCommandsAndTheAdminMenu() {
		// All three lines run before any check, and received only asks whether a text was ever
		// shown to the player, so the order of the messages is not tested.
		run("alice /infected", "alice /infected foo", "alice /infected admin");
		assertTrue(received("alice", " - /infected Join - Join an arena"));
		assertTrue(received("alice", ">> Unknown Infected command!"));
		assertTrue(received("alice", ">> You do not have permission to do this!"));
		// While alice is not op the admin menu is refused, so its Start line must not have been
		// shown yet.
		assertFalse(received("alice", " - /infected Start - Force an arena to start"));
		// After op the same admin command lists the admin subcommands.
		run("alice op", "alice /infected admin");
		assertTrue(received("alice", " - /infected Start - Force an arena to start"));
	}

	@Test
	public void createAndDeleteAnArena() throws Exception {
		// In turn: a non-op create is refused, a create without a name prints the usage, and the
		// second create of Alpha hits the duplicate-name check.
		run("alice /infected create Alpha", "admin op", "admin /infected create", "admin /infected create Alpha", "admin /infected create Alpha");
		assertTrue(received("alice", ">> You do not have permission to do this!"));
		assertTrue(received("admin", "[-] Usage: /infected Create <Map>"));
		assertTrue(received("admin", ">> There is already a map with this name!"));
		// The new arena is written to Arenas.yml with defaults of 3 to 1000 players, and it is
		// disabled until set up.
		String arenas = file("Arenas.yml");
		assertTrue(arenas.contains("Min-Players: 3"));
		assertTrue(arenas.contains("Max-Players: 1000"));
		assertTrue(arenas.contains("Enabled: false"));
		assertEquals(3, arena("Alpha").MinPlayers);
		run("admin /infected delete Alpha", "admin /infected delete Alpha");
		assertTrue(received("admin", ">> There is no map with this name!"));
		assertNull(arena("Alpha"));
		// Deleting takes the arena out of the file as well as out of memory; the second delete
		// finds no map.
		assertFalse(file("Arenas.yml").contains("Alpha"));
	}

	@Test
	public void setLocationsStoreTheAdminsPosition() {
		setUpArena("Alpha");
		// The spectators' spawn is set from 30 70 30, a setspawn with no team gives the usage, and
		// Nowhere does not exist.
		run("admin move 30 70 30", "admin /infected setspawn Alpha spectators", "admin /infected setspawn Alpha", "admin /infected setlobby Nowhere");
		assertTrue(received("admin", ">> Successfully set the Spectator's Spawn!"));
		assertTrue(received("admin", "[-] Usage: /infected Setspawn <Map> <Humans/Infected/Spectators>"));
		assertTrue(received("admin", ">> There is no map with this name!"));
		// Each location is the admin's position when its command ran; the two failed commands
		// change none of them.
		assertEquals("world 0.0 0.0 0.0", ArenaManager.getMainLobby().toString());
		assertEquals("world 5.0 70.0 5.0", ArenaManager.getLobby("Alpha").toString());
		assertEquals("world 10.0 70.0 10.0", ArenaManager.getHumanSpawn("Alpha").toString());
		assertEquals("world 20.0 70.0 20.0", ArenaManager.getInfectedSpawn("Alpha").toString());
		assertEquals("world 30.0 70.0 30.0", ArenaManager.getSpecSpawn("Alpha").toString());
	}

	@Test
	public void forceStartAndStop() {
		setUpArena("Alpha");
		// Slot 3 holds alice's own item, so the checks below can tell it apart from anything the
		// game gives.
		player("alice").getInventory().setItem(3, new ItemStack(Material.IRON_SWORD));
		// Two players are under the minimum of 3, bob is not op, and Nowhere does not exist, so a
		// tick later Alpha is still Waiting.
		run("alice /infected join Alpha", "bob /infected join Alpha", "bob /infected start Alpha", "admin /infected start Nowhere", "tick 1");
		assertTrue(received("bob", ">> You do not have permission to do this!"));
		assertTrue(received("admin", ">> There is no map with this name!"));
		assertTrue(arena("Alpha").isState(ArenaState.Waiting));
		// An op's start skips the minimum and the lobby countdown: a tick later the players stand
		// at the humans' spawn and the 15-second warm-up counts down.
		run("admin /infected start Alpha", "tick 1");
		// Slot 0's sword comes from the game, not from slot 3: in GameTest bob gets one without
		// owning any.
		assertEquals(Material.IRON_SWORD, player("alice").getInventory().getItem(0).getType());
		assertEquals("world 10.0 70.0 10.0", player("bob").getLocation().toString());
		assertTrue(received("bob", "(action bar) >> Virus spreading in 15 <<"));
		run("admin /infected stop Alpha");
		assertTrue(received("alice", ">> admin force stopped the game!"));
		assertEquals("world 0.0 0.0 0.0", player("alice").getLocation().toString());
		// The stop sends alice to the main lobby and gives back her own inventory, the sword alone
		// in slot 3.
		assertEquals("3: IRON_SWORD", player("alice").getInventory().toString());
		assertFalse(received("alice", ">> You must be in an arena!"));
		assertTrue(arena("Alpha").isState(ArenaState.Waiting));
		assertEquals(0, arena("Alpha").getAllPlayers());
		// 400 ticks are 20 seconds, longer than the warm-up, yet no further warm-up message
		// arrives, and the arena can be joined again.
		run("tick 400", "alice /infected join Alpha");
		assertFalse(received("alice", "(action bar) >> Virus spreading in 14 <<"));
		assertTrue(arena("Alpha").containsPlayer(player("alice")));
	}
}
