// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
	private final String name;
	private final Map<String, String> gameRules = new HashMap<String, String>();
	private boolean autoSave = true, thundering, storm;
	private int ticksPerAnimalSpawns = 400, ticksPerMonsterSpawns = 1;
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAutoSave(boolean value) {
		autoSave = value;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	public void setTicksPerAnimalSpawns(int ticks) {
		ticksPerAnimalSpawns = ticks;
	}

	public void setTicksPerMonsterSpawns(int ticks) {
		ticksPerMonsterSpawns = ticks;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/**
	 * This accepts any rule name and value and returns true, unlike Bukkit, which returns false
	 * for an unknown rule.
	 */
	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}
}
