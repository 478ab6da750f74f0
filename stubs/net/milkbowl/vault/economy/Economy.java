// Stand-in of Vault for running Infected without a Minecraft server; not its own code.
// An in-memory balance per player.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(Player player) {
		Double balance = balances.get(player.getName());
		return balance == null ? 0 : balance;
	}

	public void depositPlayer(String playerName, double amount) {
		Double balance = balances.get(playerName);
		balances.put(playerName, (balance == null ? 0 : balance) + amount);
	}

	public void withdrawPlayer(String playerName, double amount) {
		depositPlayer(playerName, -amount);
	}
}
