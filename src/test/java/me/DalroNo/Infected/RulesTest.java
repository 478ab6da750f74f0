/*
 * Checks the arena's protection rules: who can hurt whom in the lobby, within a team and across
 * teams, and that block breaking and placing, item drops and food changes are cancelled for a
 * player in an arena but not for one outside.
 */
package me.DalroNo.Infected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.junit.Test;

public class RulesTest extends ServerTest {
	/**
	 * Fires the event through the plugin manager so the plug-in's listeners see it, then reports
	 * whether one of them cancelled it.
	 */
	private boolean cancelled(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	public void noDamageInTheLobbyNorWithinATeamAndExtraDamageAcrossTeams() {
		setUpArena("Alpha");
		// In the waiting lobby a hit does no harm: bob keeps full health, 20.
		run("alice /infected join Alpha", "bob /infected join Alpha", "alice hit bob");
		assertEquals(20, player("bob").getHealth(), 0);
		run("carol /infected join Alpha", "tick 960");
		Player zombie = arena("Alpha").getInfected()[0];
		Player first = arena("Alpha").getHumans()[0];
		Player second = arena("Alpha").getHumans()[1];
		// Humans hitting humans do no damage.
		run(first.getName() + " hit " + second.getName());
		assertEquals(20, second.getHealth(), 0);
		// Across teams the zombie's hit takes 8 (20 to 12) and a human's hit on the zombie takes
		// 11 (20 to 9).
		run(zombie.getName() + " hit " + first.getName());
		assertEquals(12, first.getHealth(), 0);
		run(second.getName() + " hit " + zombie.getName());
		assertEquals(9, zombie.getHealth(), 0);
		// The killed human is infected and respawns at 20; the zombie's next hit is now within a
		// team and does nothing.
		run(zombie.getName() + " kill " + first.getName(), zombie.getName() + " hit " + first.getName());
		assertEquals(20, first.getHealth(), 0);
		// After the admin's start command neither hit changes health.
		run("admin /infected start Alpha", zombie.getName() + " hit " + second.getName(), second.getName() + " hit " + zombie.getName());
		assertEquals(20, second.getHealth(), 0);
		assertEquals(9, zombie.getHealth(), 0);
	}

	@Test
	public void anArenasBlocksItemsAndFoodAreProtected() {
		setUpArena("Alpha");
		run("alice /infected join Alpha");
		Player alice = player("alice");
		assertTrue(cancelled(new BlockBreakEvent(alice)));
		assertTrue(cancelled(new BlockPlaceEvent(alice)));
		assertTrue(cancelled(new PlayerDropItemEvent(alice)));
		assertTrue(cancelled(new FoodLevelChangeEvent(alice)));
		// bob never joined, so the same four events pass uncancelled.
		Player outside = player("bob");
		assertFalse(cancelled(new BlockBreakEvent(outside)));
		assertFalse(cancelled(new BlockPlaceEvent(outside)));
		assertFalse(cancelled(new PlayerDropItemEvent(outside)));
		assertFalse(cancelled(new FoodLevelChangeEvent(outside)));
	}
}
