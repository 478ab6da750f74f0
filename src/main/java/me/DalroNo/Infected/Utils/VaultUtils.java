/*
 * Reads and changes a player's coins through a Vault economy when setupEcon found one, and
 * otherwise through the Players.<name>.Coins entry of the stats config. Because economy starts
 * null, setupEcon has to run before the other methods for the economy path to be used.
 */
package me.DalroNo.Infected.Utils;

import me.DalroNo.Infected.Main;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class VaultUtils {

    public static Economy economy = null;

    static Main plugin;

    public VaultUtils(Main instance) {
        plugin = instance;
    }

    public static int getCoins(Player p) {
        if(economy != null) {
            // The balance is a double and the cast truncates it, so 12.9 becomes 12.
            int coins = (int) economy.getBalance(p);
            return coins;
        }

        // getInt returns 0 when the path is missing, so a player with no entry has no coins.
        return Main.Stats.getConfig().getInt("Players." + p.getName() + ".Coins");
    }

    public static void addCoins(Player p, int amount) {

        if(economy != null) {
            economy.depositPlayer(p.getName(), amount);
            return;
        }

        // Reads the current value, adds the amount, writes the sum back and saves the file on each
        // call.
        Main.Stats.getConfig().set("Players." + p.getName() + ".Coins", getCoins(p) + amount);
        Main.Stats.saveConfig();
    }

    public static void removeCoins(Player p, int amount) {
        if(economy != null) {
            economy.withdrawPlayer(p.getName(), amount);
            return;
        }

    }

    public static void setCoins(Player p, int coins) {

        if(economy != null) {
            // Turns the target into a deposit or a withdrawal: a target of 50 with 80 held gives a
            // dif of -30 and withdraws 30, while a target of 90 deposits 10.
            int currentCoins = getCoins(p);
            int dif = coins - currentCoins;

            if(dif < 0)
                removeCoins(p, -dif);
            else
                addCoins(p, dif);
            return;
        }

    }


    /**
     * If no provider is registered, economy stays null and later calls fall back to the config.
     */
    public static void setupEcon() {
        RegisteredServiceProvider<Economy> economyProvider = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

    }

}
