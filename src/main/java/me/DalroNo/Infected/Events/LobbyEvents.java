/*
 * Cancels block breaking and placing for any player in an arena, whatever its state, and lets an
 * arena player leave by using a redstone block item.
 */
package me.DalroNo.Infected.Events;

import me.DalroNo.Infected.Arena.Arena;
import me.DalroNo.Infected.Arena.ArenaManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class LobbyEvents implements Listener
{
	@EventHandler
	public void BlockBreakEvent(BlockBreakEvent e)
	{
		Player player = e.getPlayer();
		Arena arena = new ArenaManager().getArena(player);
		
		if(arena == null)
			return;
		
		e.setCancelled(true);
	}
	
	@EventHandler
	public void BlockPlaceEvent(BlockPlaceEvent e)
	{
		Player player = e.getPlayer();
		Arena arena = new ArenaManager().getArena(player);
		
		if(arena == null)
			return;
		
		e.setCancelled(true);
	}
	
	@EventHandler
	public void LeaveItemEvent(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		Arena arena = new ArenaManager().getArena(player);
		
		// getItem is null for an empty hand, so that check must come before getType.
		if(arena == null || e.getItem() == null || e.getItem().getType() != Material.REDSTONE_BLOCK)
			return;
		
		// Leaving runs through the same command a player would type, with the current arena's name
		// added.
		player.performCommand("infected leave " + arena.getArenaName());
	}
}
