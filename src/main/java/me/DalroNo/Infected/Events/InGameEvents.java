/*
 * Enforces arena rules during play: arena players cannot break blocks, drop items or lose hunger,
 * same-team hits and hits before the game starts are cancelled, cross-team hits deal extra damage,
 * and a death caused by a player turns a human into an infected or respawns an infected player.
 * Each handler first looks up the player's arena through a new ArenaManager and ignores players
 * who are in none.
 */
package me.DalroNo.Infected.Events;

import me.DalroNo.Infected.Arena.Arena;
import me.DalroNo.Infected.Arena.ArenaManager;
import me.DalroNo.Infected.Kits.Kits;
import me.DalroNo.Infected.Utils.ArenaUtils.ArenaState;
import me.DalroNo.Infected.Utils.VaultUtils;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class InGameEvents implements Listener
{
	/**
	 * Cancels any block break by a player who is in an arena, whatever the arena's state.
	 */
	@EventHandler
	public void BlockBreakEvent(BlockBreakEvent e)
	{
		Player player = e.getPlayer();
		Arena arena = new ArenaManager().getArena(player);
		
		if(arena == null)
			return;
		
		e.setCancelled(true);
	}
	
	/**
	 * Extra damage is reached only when no earlier branch matched, so it never applies in Waiting
	 * or WarmUp. For example, a human hit by an infected takes the uncancelled event's damage plus
	 * 7.0, and an infected hit by a human takes it plus 10.0.
	 */
	@EventHandler
	public void InfectedDamageWithHuman(EntityDamageByEntityEvent e)
	{
		if(e.getEntity() instanceof Player)
		{
			if(e.getDamager() instanceof Player)
			{
				Player player = (Player)e.getEntity();
				Player damager = (Player)e.getDamager();
				Arena arena = new ArenaManager().getArena(player);
				
				if(arena == null)
					return;
				
				// Same team or before the game: no damage; opposite teams: extra damage on the struck player
				if(arena.isHuman(player) && arena.isHuman(damager))
					e.setCancelled(true);
				else if(arena.isInfected(player) && arena.isInfected(damager))
					e.setCancelled(true);
				else if(arena.isState(ArenaState.Waiting) || arena.isState(ArenaState.WarmUp))
					e.setCancelled(true);
				else if(arena.isHuman(player) && arena.isInfected(damager))
					player.damage(7.0D);
				else if(arena.isHuman(damager) && arena.isInfected(player))
					player.damage(10.0D);
			}
		}
	}
	
	/**
	 * Cancels the same cases as InfectedDamageWithHuman, which listens to the same event, but
	 * never adds damage.
	 */
	@EventHandler
	public void FriendlyFire(EntityDamageByEntityEvent e)
	{
		if(e.getEntity() instanceof Player)
		{
			if(e.getDamager() instanceof Player)
			{
				Player player = (Player)e.getEntity();
				Player damager = (Player)e.getDamager();
				Arena arena = new ArenaManager().getArena(player);
				
				if(arena == null)
					return;
				
				if(arena.isInfected(damager) && arena.isInfected(player))
					e.setCancelled(true);
				else if(arena.isHuman(damager) && arena.isHuman(player))
					e.setCancelled(true);
				else if(arena.isState(ArenaState.Waiting) || arena.isState(ArenaState.WarmUp))
					e.setCancelled(true);
			}
		}
	}
	
	/**
	 * Hunger is frozen for every player in an arena.
	 */
	@EventHandler
	public void PlayerFoodLevelChange(FoodLevelChangeEvent e)
	{
		Player player = (Player)e.getEntity();
		
		if(player instanceof Player)
		{
			Arena arena = new ArenaManager().getArena(player);
			
			if(arena == null)
				return;
			else
				e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void ItemDropEvent(PlayerDropItemEvent e)
	{
		Player player = e.getPlayer();
		Arena arena = new ArenaManager().getArena(player);
		
		if(arena == null)
			return;
		
		e.setCancelled(true);
	}
	
	/**
	 * Only deaths with a player killer are handled, and other deaths get the default behaviour.
	 * Drops, experience and the vanilla death message are cleared, and a broadcast to the arena
	 * replaces the message.
	 */
	@EventHandler
	public void PlayerDeathEvent(PlayerDeathEvent e)
	{
		if(e.getEntity() instanceof Player)
		{
			if(e.getEntity().getKiller() instanceof Player)
			{
				Player player = e.getEntity();
				Player killer = player.getKiller();
				Arena arena = new ArenaManager().getArena(player);
				
				if(arena == null)
					return;
				
				// A human who is killed becomes infected: they get 20 health, move to the arena's
				// infected spawn and receive a kit, and the killer earns 10 coins.
				if(arena.isHuman(player))
				{
					player.setHealth(20);
					player.setFoodLevel(30);
					player.teleport(ArenaManager.getInfectedSpawn(arena.getArenaName()));
					player.setGameMode(GameMode.SURVIVAL);
					// setInfected runs before giveKit and gameShouldEnd, so both see the player
					// already on the infected side.
					arena.setInfected(player);
					e.setDroppedExp(0);
					e.getDrops().clear();
					Kits.giveKit(player);
					e.setDeathMessage(null);
					for(Player p : arena.getPlayers())
					{
						p.sendMessage(ChatColor.DARK_RED.toString() + ChatColor.BOLD + ">> " + ChatColor.RED + killer.getName() + ChatColor.GOLD + " has infected " + ChatColor.RED + player.getName());
					}
					VaultUtils.addCoins(killer, 10);
					if(arena.gameShouldEnd(arena))
					{
						for(Player p : arena.getPlayers())
						{
							p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + ">> " + ChatColor.RED + "Infected " + ChatColor.AQUA + "won the game!");
						}
					}
				}
				else
				{
					// An infected player who is killed stays infected and is only respawned at the
					// infected spawn, and no coins are given.
					if(arena.isInfected(player))
					{
						player.setHealth(20);
						e.setDroppedExp(0);
						e.getDrops().clear();
						player.setFoodLevel(30);
						player.teleport(ArenaManager.getInfectedSpawn(arena.getArenaName()));
						player.setGameMode(GameMode.SURVIVAL);
						Kits.giveKit(player);
						e.setDeathMessage(null);
						for(Player p : arena.getPlayers())
						{
							p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + ">> " + ChatColor.AQUA + killer.getName() + ChatColor.GREEN + " killed " + ChatColor.RED + player.getName());
						}
						// Only the win message is sent here, and the arena state is not changed.
						if(arena.gameShouldEnd(arena))
						{
							for(Player p : arena.getPlayers())
							{
								p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + ">> " + ChatColor.RED + "Infected " + ChatColor.AQUA + "won the game!");
							}
						}
					}
				}
			}
		}
	}
}
