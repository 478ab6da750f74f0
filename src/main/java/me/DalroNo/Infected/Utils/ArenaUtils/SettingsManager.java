/*
 * A single shared instance whose getKeys lists the top-level keys of the configuration held in
 * Main.Arenas.
 */
package me.DalroNo.Infected.Utils.ArenaUtils;

import java.util.Set;

import me.DalroNo.Infected.Main;

public class SettingsManager {

    private static SettingsManager arenas = new SettingsManager();

    public static SettingsManager getArenas() {
        return arenas;
    }

    public Set<String> getKeys() {
        return Main.Arenas.getConfig().getKeys(false);
    }

}
