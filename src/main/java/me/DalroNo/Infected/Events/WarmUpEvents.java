/*
 * Stops arena players from breaking blocks in any state, and blocks their chat only while the
 * arena is in WarmUp, with a notice sent to the sender.
 */
package me.DalroNo.Infected.Events;

import me.DalroNo.Infected.Arena.Arena;
import me.DalroNo.Infected.Arena.ArenaManager;
import me.DalroNo.Infected.Utils.ArenaUtils.ArenaState;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class WarmUpEvents implements Listener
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
	public void PlayerChatEvent(AsyncPlayerChatEvent e)
	{
		// AsyncPlayerChatEvent can fire off the main server thread, so this arena lookup may run
		// there too.
		Player player = e.getPlayer();
		Arena arena = new ArenaManager().getArena(player);
		
		if(arena == null)
			return;
		
		// Chat in other states and chat from players in no arena passes through unchanged.
		if(arena.isState(ArenaState.WarmUp))
		{
			e.setCancelled(true);
			// ChatColor here is the BungeeCord class, and its toString gives the colour code
			// written into the message.
			player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + ">> " 
			+ ChatColor.YELLOW + "Chat is silenced during " + ChatColor.GOLD.toString() 
			+ ChatColor.BOLD + "WarmUp" + ChatColor.YELLOW + "!");
		}
		else
			return;
	}
}
