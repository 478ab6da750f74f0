/*
 * Plays Infected games end to end: joining the waiting lobby, the lobby countdown, warm-up, the
 * running game and its restart, leaving by command or item, spectating, infections with their coin
 * rewards, and two arenas side by side. Tests move players with console lines and time with tick
 * lines, then check locations, inventories, scoreboards, disguises, Stats.yml and the messages
 * each player was shown. Tick counts follow Minecraft's 20 ticks a second.
 */
package me.DalroNo.Infected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import me.DalroNo.Infected.Utils.ArenaUtils.ArenaState;
import me.libraryaddict.disguise.DisguiseAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class GameTest extends ServerTest {
	@Test
	public void joinPutsThePlayerInTheWaitingLobbyAndTheThirdStartsTheCountdown() {
		setUpArena("Alpha");
		run("alice /infected join Alpha");
		Player alice = player("alice");
		// Joining puts the Leave item, a redstone block, in the last hotbar slot, 8.
		assertEquals("REDSTONE_BLOCK \"Leave\"", alice.getInventory().getItem(8).toString());
		assertEquals("world 5.0 70.0 5.0", alice.getLocation().toString());
		assertTrue(arena("Alpha").isHuman(alice));
		// 1/1000 is the arena's players over the default maximum set at create.
		assertEquals("Waiting for Players |  | Players | 1/1000 |  | Kit | Human |  | Coins | 0 |  | Arena | Alpha", alice.getScoreboard().toString());
		// Two players stay under the minimum of 3, so 40 ticks start nothing.
		run("bob /infected join Alpha", "tick 40");
		assertTrue(arena("Alpha").isState(ArenaState.Waiting));
		// The third join reaches the minimum; a tick later the 30-second countdown shows both in
		// the action bar and as a title.
		run("carol /infected join Alpha", "tick 1");
		assertTrue(received("alice", "(action bar) >> Lobby Countdown: 30 <<"));
		assertTrue(received("carol", "(title) Lobby Countdown / 30"));
	}

	@Test
	public void aWholeGameFromCountdownToRestart() {
		setUpArena("Alpha");
		// carol's own sword in slot 3 lets the end check that her inventory comes back.
		player("carol").getInventory().setItem(3, new ItemStack(Material.IRON_SWORD));
		// 621 ticks cover the 30-second lobby countdown (600 ticks) with margin, so the arena is
		// in WarmUp and bob, who owned no sword, has one in slot 0 at the humans' spawn.
		run("alice /infected join Alpha", "bob /infected join Alpha", "carol /infected join Alpha", "tick 621");
		assertTrue(arena("Alpha").isState(ArenaState.WarmUp));
		assertEquals(Material.IRON_SWORD, player("bob").getInventory().getItem(0).getType());
		assertEquals("world 10.0 70.0 10.0", player("bob").getLocation().toString());
		// Chat during warm-up is refused to the sender and not passed on to the others.
		run("tick 1", "alice chat hello");
		assertTrue(received("alice", "(action bar) >> Virus spreading in 15 <<"));
		assertTrue(received("alice", ">> Chat is silenced during WarmUp!"));
		assertFalse(received("bob", "<alice> hello"));
		// 321 more ticks cover the 15-second warm-up (300 ticks); one player is then infected and
		// disguised as a zombie.
		run("tick 321");
		assertTrue(arena("Alpha").isState(ArenaState.InGame));
		Player zombie = arena("Alpha").getInfected()[0];
		assertEquals("ZOMBIE", DisguiseAPI.getDisguise(zombie).toString());
		assertTrue(received("alice", "(title) Good Luck! / >:)"));
		// 07:00 is the config's Game-Time-In-Seconds of 420 as minutes and seconds.
		assertTrue(received("alice", "(action bar) >> Time Left: 07:00 <<"));
		assertTrue(player("alice").getScoreboard().toString().startsWith("Infected |  | Humans | 2 |  | Infected | 1"));
		// 8401 ticks outlast the 420-second game (8400 ticks), which then turns to Restarting.
		run("tick 8401");
		assertTrue(arena("Alpha").isState(ArenaState.Restarting));
		assertTrue(received("alice", "(action bar) >> Arena restarting in 10"));
		// After the 10-second restart countdown (200 ticks) the arena is empty and Waiting, carol
		// is at the main lobby with her own sword, and the zombie's disguise is gone.
		run("tick 240");
		assertTrue(arena("Alpha").isState(ArenaState.Waiting));
		assertEquals(0, arena("Alpha").getAllPlayers());
		assertEquals("world 0.0 0.0 0.0", player("carol").getLocation().toString());
		assertEquals("3: IRON_SWORD", player("carol").getInventory().toString());
		assertNull(DisguiseAPI.getDisguise(zombie));
	}

	@Test
	public void leaveByCommandOrByTheLeaveItem() {
		setUpArena("Alpha");
		ItemStack own = new ItemStack(Material.IRON_SWORD);
		player("alice").getInventory().setItem(3, own);
		// Using slot 0 does not leave the arena; only the Leave item in slot 8 does.
		run("alice /infected join Alpha", "bob /infected join Alpha", "bob use 0");
		assertTrue(arena("Alpha").containsPlayer(player("bob")));
		run("alice use 8");
		assertTrue(received("bob", ">> alice left!"));
		assertFalse(arena("Alpha").containsPlayer(player("alice")));
		// Leaving gives back alice's own item in slot 3, sends her to the main lobby and sets her
		// scoreboard to none.
		assertEquals(own, player("alice").getInventory().getItem(3));
		assertEquals("world 0.0 0.0 0.0", player("alice").getLocation().toString());
		assertEquals("none", player("alice").getScoreboard().toString());
		// The second leave finds bob already out and says so.
		run("bob /infected leave Alpha", "bob /infected leave Alpha");
		assertFalse(arena("Alpha").containsPlayer(player("bob")));
		assertTrue(received("bob", ">> You must be in an arena!"));
	}

	@Test
	public void leaveWithoutAMainLobbySaysSo() {
		// No setmainlobby was run here, so there is no main lobby to send alice to.
		run("admin op", "admin /infected create Alpha", "admin /infected setlobby Alpha", "alice /infected join Alpha", "alice /infected leave Alpha");
		assertTrue(received("alice", ">> The Main Lobby has not been set!"));
	}

	@Test
	public void spectateDuringTheGame() {
		setUpArena("Alpha");
		// A spectate before the game has begun leaves dave outside the arena.
		run("admin move 30 70 30", "admin /infected setspawn Alpha spectators", "dave /infected spectate Alpha");
		player("dave").getInventory().setItem(3, new ItemStack(Material.IRON_SWORD));
		assertFalse(arena("Alpha").containsPlayer(player("dave")));
		// 622 ticks put Alpha into warm-up; dave then spectates from the spectators' spawn, with
		// flight, the game's scoreboard and the Leave item.
		run("alice /infected join Alpha", "bob /infected join Alpha", "carol /infected join Alpha", "tick 622", "dave /infected spectate Alpha");
		Player dave = player("dave");
		assertEquals("world 30.0 70.0 30.0", dave.getLocation().toString());
		assertTrue(dave.getAllowFlight());
		assertTrue(arena("Alpha").isSpectator(dave));
		assertEquals("Infected |  | Humans | 3 |  | Infected | 0", dave.getScoreboard().toString());
		assertEquals("REDSTONE_BLOCK \"Leave\"", dave.getInventory().getItem(8).toString());
		run("admin /infected start Alpha");
		assertNull(dave.getInventory().getItem(0));
		// A second spectate is refused as already in game; leaving gives dave back the sword he
		// held in slot 3 before spectating.
		run("dave /infected spectate Alpha", "dave /infected leave Alpha");
		assertTrue(received("dave", ">> You are already InGame!"));
		assertEquals("3: IRON_SWORD", dave.getInventory().toString());
	}

	@Test
	public void infectionEarnsCoinsAndTheLastOneEndsTheGame() throws Exception {
		// startGame leaves alice, bob and carol in Alpha's running game: one infected, two humans.
		startGame();
		Player zombie = arena("Alpha").getInfected()[0];
		Player first = arena("Alpha").getHumans()[0];
		Player last = arena("Alpha").getHumans()[1];
		// A human killing the zombie is announced, and the zombie respawns at the infected spawn,
		// 20 70 20.
		run(last.getName() + " kill " + zombie.getName());
		assertTrue(received(first.getName(), ">> " + last.getName() + " killed " + zombie.getName()));
		assertEquals("world 20.0 70.0 20.0", zombie.getLocation().toString());
		// The zombie killing a human infects them: disguised, moved to the infected spawn, and 10
		// coins for the zombie in Stats.yml.
		run(zombie.getName() + " kill " + first.getName());
		assertTrue(received(last.getName(), ">> " + zombie.getName() + " has infected " + first.getName()));
		assertTrue(arena("Alpha").isInfected(first));
		assertEquals("ZOMBIE", DisguiseAPI.getDisguise(first).toString());
		assertEquals("world 20.0 70.0 20.0", first.getLocation().toString());
		assertTrue(file("Stats.yml").contains(zombie.getName() + ":\n    Coins: 10"));
		// One human is still left, so the game goes on.
		assertFalse(received(first.getName(), ">> Infected won the game!"));
		// Infecting the last human adds 10 more coins (20 in all) and ends the game with an
		// Infected win.
		run(zombie.getName() + " kill " + last.getName());
		assertTrue(file("Stats.yml").contains(zombie.getName() + ":\n    Coins: 20"));
		assertTrue(received(first.getName(), ">> Infected won the game!"));
		assertTrue(arena("Alpha").isState(ArenaState.Restarting));
		run("tick 240", zombie.getName() + " /infected join Alpha");
		// Rejoining after the restart shows the saved 20 coins on the lobby scoreboard.
		assertTrue(zombie.getScoreboard().toString().contains("Coins | 20"));
	}

	@Test
	public void arenasKeepTheirOwnPlayersAndState() {
		setUpArena("Alpha");
		setUpArena("Beta");
		run("alice /infected join Alpha", "bob /infected join Alpha", "carol /infected join Alpha", "dave /infected join Beta", "tick 20");
		// Beta shows only its own one player and stays Waiting, without Alpha's countdown.
		assertEquals("Waiting for Players |  | Players | 1/1000 |  | Kit | Human |  | Coins | 0 |  | Arena | Beta", player("dave").getScoreboard().toString());
		assertTrue(arena("Beta").isState(ArenaState.Waiting));
		assertFalse(received("dave", "(action bar) >> Lobby Countdown: 30 <<"));
		assertTrue(player("alice").getScoreboard().toString().contains("Players | 3/1000"));
		// 20 plus 940 ticks cover Alpha's countdown and warm-up; creating Gamma during the game
		// leaves Alpha's players and state untouched.
		run("tick 940", "admin /infected create Gamma");
		assertTrue(arena("Alpha").isState(ArenaState.InGame));
		assertEquals(3, arena("Alpha").getAllPlayers());
		assertEquals(1, arena("Alpha").getAllInfected());
	}
}
