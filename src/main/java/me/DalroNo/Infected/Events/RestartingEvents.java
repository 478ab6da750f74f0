/*
 * Cancels block breaking for any player found in an arena, whatever the arena's state, and players
 * outside an arena are not affected.
 */
package me.DalroNo.Infected.Events;

import me.DalroNo.Infected.Arena.Arena;
import me.DalroNo.Infected.Arena.ArenaManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class RestartingEvents implements Listener
{
	@EventHandler
	public void BlockBreakEvent(BlockBreakEvent e)
	{
		Player player = e.getPlayer();
		// A null arena means the player is in no arena, so the break goes ahead.
		Arena arena = new ArenaManager().getArena(player);
		
		if(arena == null)
			return;
		
		e.setCancelled(true);
	}
}
