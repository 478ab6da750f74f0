/*
 * Builds a fresh sidebar scoreboard for one player at each arena stage and sets it as that
 * player's board, replacing whatever was shown. The waiting and starting boards show the player
 * count, kit, coins and arena name, pulling values from Arena, Kits and VaultUtils. The warm-up
 * and in-game boards show the human and infected counts instead. Values are read once when the
 * board is built, so a caller must send the board again to refresh it.
 */
package me.DalroNo.Infected.Utils.ArenaUtils;

import me.DalroNo.Infected.Arena.Arena;
import me.DalroNo.Infected.Kits.Kits;
import me.DalroNo.Infected.Utils.VaultUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.ScoreboardManager;

public class Scoreboard {


    public static void sendWaitingScoreboard(Arena a, Player p) {
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        org.bukkit.scoreboard.Scoreboard board = sm.getNewScoreboard();

        // Each call makes a new board, so the objective name only has to be unique within that
        // board.
        Objective obj = board.registerNewObjective("test", "dummy");

        obj.setDisplayName("§a§lWaiting for Players");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        // Sidebar entries sort by score with the highest on top, so 15 is the first row. Blank
        // rows use different numbers of the reset code because each entry's text must be distinct.
        Score line15 = obj.getScore("§r");
        Score line14 = obj.getScore("§e§lPlayers");
        // Shows current players over the arena maximum; for example, 3 joined of 12 shows "3/12".
        Score line13 = obj.getScore(a.getPlayers().length + "/" + a.MaxPlayers);
        Score line12 = obj.getScore("§r§r");
        Score line11 = obj.getScore("§5§lKit");
        // Concatenation turns the kit into its enum name, or into "null" when no kit is stored for
        // the player.
        Score line10 = obj.getScore("" + Kits.getPlayerKit(p));
        Score line9 = obj.getScore("§r§r§r");
        Score line8 = obj.getScore("§6§lCoins");
        // Coins come from the Vault economy if one was set up, otherwise from the stats config.
        Score line7 = obj.getScore("" + VaultUtils.getCoins(p));
        Score line6 = obj.getScore("§r§r§r§r");
        Score line5 = obj.getScore("§a§lArena");
        Score line4 = obj.getScore(a.getArenaName());


        line15.setScore(15);
        line14.setScore(14);
        line13.setScore(13);
        line12.setScore(12);
        line11.setScore(11);
        line10.setScore(10);
        line9.setScore(9);
        line8.setScore(8);
        line7.setScore(7);
        line6.setScore(6);
        line5.setScore(5);
        line4.setScore(4);

        p.setScoreboard(board);

    }

    /**
     * Uses the same layout as the waiting board; only the title changes, to show the countdown
     * value passed in as time.
     */
    public static void sendStartingScoreboard(Arena a, Player p, int time) {
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        org.bukkit.scoreboard.Scoreboard board = sm.getNewScoreboard();

        Objective obj = board.registerNewObjective("test", "dummy");

        // For example, a time of 10 gives a title reading "Starting in 10".
        obj.setDisplayName("§f§lStarting in §a§l" + time);
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        Score line15 = obj.getScore("§r");
        Score line14 = obj.getScore("§e§lPlayers");
        Score line13 = obj.getScore(a.getPlayers().length + "/" + a.MaxPlayers);
        Score line12 = obj.getScore("§r§r");
        Score line11 = obj.getScore("§5§lKit");
        Score line10 = obj.getScore("" + Kits.getPlayerKit(p));
        Score line9 = obj.getScore("§r§r§r");
        Score line8 = obj.getScore("§6§lCoins");
        Score line7 = obj.getScore("" + VaultUtils.getCoins(p));
        Score line6 = obj.getScore("§r§r§r§r");
        Score line5 = obj.getScore("§a§lArena");
        Score line4 = obj.getScore(a.getArenaName());


        line15.setScore(15);
        line14.setScore(14);
        line13.setScore(13);
        line12.setScore(12);
        line11.setScore(11);
        line10.setScore(10);
        line9.setScore(9);
        line8.setScore(8);
        line7.setScore(7);
        line6.setScore(6);
        line5.setScore(5);
        line4.setScore(4);

        p.setScoreboard(board);
    }
    /**
     * Takes the counts from getAllHumans and getAllInfected and appends them to an empty string so
     * they become entry text.
     */
    public static void sendWarmUpScoreboard(Arena a, Player p) {
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        org.bukkit.scoreboard.Scoreboard board = sm.getNewScoreboard();

        Objective obj = board.registerNewObjective("test2", "dummy");

        obj.setDisplayName("§4§lInfected");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        Score line15 = obj.getScore("§r");
        Score line14 = obj.getScore("§a§lHumans");
        Score line13 = obj.getScore(a.getAllHumans() + "");
        Score line12 = obj.getScore("§r§r");
        Score line11 = obj.getScore("§c§lInfected");
        Score line10 = obj.getScore(a.getAllInfected() + "");


        line15.setScore(15);
        line14.setScore(14);
        line13.setScore(13);
        line12.setScore(12);
        line11.setScore(11);
        line10.setScore(10);

        p.setScoreboard(board);
    }
    /**
     * Builds the same rows as the warm-up board; only the stage at which it is called differs.
     */
    public static void sendInGameScoreboard(Arena a, Player p) {
        ScoreboardManager sm = Bukkit.getScoreboardManager();
        org.bukkit.scoreboard.Scoreboard board = sm.getNewScoreboard();

        Objective obj = board.registerNewObjective("test2", "dummy");

        obj.setDisplayName("§4§lInfected");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        Score line15 = obj.getScore("§r");
        Score line14 = obj.getScore("§a§lHumans");
        Score line13 = obj.getScore(a.getAllHumans() + "");
        Score line12 = obj.getScore("§r§r");
        Score line11 = obj.getScore("§c§lInfected");
        Score line10 = obj.getScore(a.getAllInfected() + "");

        line15.setScore(15);
        line14.setScore(14);
        line13.setScore(13);
        line12.setScore(12);
        line11.setScore(11);
        line10.setScore(10);

        p.setScoreboard(board);

    }

}
