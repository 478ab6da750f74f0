/*
 * Checks that with Vault-Enabled set true, the restarted plug-in hooks into Vault and an
 * infection's 10 coins go to Vault's Economy service, while Stats.yml is never written.
 */
package me.DalroNo.Infected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

// In a class of its own: Vault's economy, once set up, stays for the rest of the run.
public class VaultTest extends ServerTest {
	@Test
	public void withVaultEnabledCoinsGoToVaultsEconomy() throws Exception {
		File config = new File(folder.getRoot(), "plugins/Infected/Config.yml");
		Files.write(config.toPath(), file("Config.yml").replace("Vault-Enabled: false", "Vault-Enabled: true").getBytes("UTF-8"));
		restart();
		assertTrue(server.log.contains("[Infected] Vault is enabled!"));
		startGame();
		Player zombie = arena("Alpha").getInfected()[0];
		Player human = arena("Alpha").getHumans()[0];
		run(zombie.getName() + " kill " + human.getName());
		// The Economy is taken from Bukkit's services registry, where Vault's onEnable registered
		// it.
		Economy economy = Bukkit.getServer().getServicesManager().getRegistration(Economy.class).getProvider();
		assertEquals(10, economy.getBalance(zombie), 0);
		assertFalse(new File(folder.getRoot(), "plugins/Infected/Stats.yml").exists());
	}
}
