// Stand-in of Vault for running Infected without a Minecraft server; not its own code.
// The "Vault" plug-in that the stand-in server has installed: it offers the Economy service.
package net.milkbowl.vault;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
	@Override
	public void onEnable() {
		Bukkit.getServer().getServicesManager().register(Economy.class, new Economy(), this);
	}
}
