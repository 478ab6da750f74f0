/*
 * Tracks each player's kill count, kill streak and a saved inventory in static maps keyed by the
 * Player object. addPlayer must run first: it starts both counters at zero and takes a snapshot of
 * the inventory that giveInventory later writes back. removePlayer drops all three entries.
 */
package me.DalroNo.Infected.Utils;

import java.util.HashMap;

import org.apache.commons.lang.mutable.MutableInt;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerData {

    public static HashMap<Player, MutableInt> Kill_Count = new HashMap<Player, MutableInt>();
    public static HashMap<Player, MutableInt> Kill_Streak = new HashMap<Player, MutableInt>();

    private static HashMap<Player, ItemStack[]> playerInventory = new HashMap<Player, ItemStack[]>();

    public static void addPlayer(Player p) {
        // Calling this again for a registered player replaces both counters with fresh zeros and
        // takes a new inventory snapshot.
        Kill_Count.put(p, new MutableInt());
        Kill_Streak.put(p, new MutableInt());
        playerInventory.put(p, p.getInventory().getContents());
    }

    public static void giveInventory(Player p) {
        p.getInventory().setContents(playerInventory.get(p));

    }

    public static void removePlayer(Player p) {
        Kill_Count.remove(p);
        Kill_Streak.remove(p);
        playerInventory.remove(p);
    }

    public static void removeAllPlayers(Player p) {
        Kill_Count.clear();
    }

    /**
     * Players without an entry are ignored rather than given a new counter.
     */
    public static void addPlayerKill(Player p){
        if(Kill_Count.containsKey(p)) {
            Kill_Count.get(p).increment();
        }
    }

    /**
     * Requires a prior addPlayer; without an entry, get returns null and the intValue call throws.
     */
    public static int getPlayerKillCount(Player p) {
        return Kill_Count.get(p).intValue();
    }

    public static void addKillStreak(Player p) {
        if(Kill_Streak.containsKey(p)) {
            Kill_Streak.get(p).increment();
        }
    }

    public static int getKillStreakAmount(Player p) {
        return Kill_Streak.get(p).intValue();
    }

    /**
     * Has the same precondition as the getters: the player needs a streak entry.
     */
    public static void resetKillStreak(Player p) {
        Kill_Streak.get(p).setValue(0);
    }



}
