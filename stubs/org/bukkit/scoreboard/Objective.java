// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;

public class Objective {
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	private String displayName;
	private DisplaySlot displaySlot;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score());
		}
		return scores.get(entry);
	}

	// The title, then the lines from the highest score down, as the sidebar shows them.
	@Override
	public String toString() {
		List<Map.Entry<String, Score>> lines = new ArrayList<Map.Entry<String, Score>>(scores.entrySet());
		lines.sort((a, b) -> b.getValue().getScore() - a.getValue().getScore());
		StringBuilder sb = new StringBuilder(ChatColor.stripColor(displayName));
		for (Map.Entry<String, Score> line : lines) {
			sb.append(" | ").append(ChatColor.stripColor(line.getKey()));
		}
		return sb.toString();
	}
}
