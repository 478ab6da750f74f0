// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
// Repeating tasks run tick by tick, 20 ticks a second, until they are cancelled; task ids start at 1.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int lastId;
	private long currentTick;

	private static class Task {
		final Runnable runnable;
		final long period;
		long nextTick;

		Task(Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, new Task(task, currentTick + Math.max(1, delay), period));
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (int id : new ArrayList<Integer>(tasks.keySet())) {
				Task task = tasks.get(id);
				if (task != null && task.nextTick <= currentTick) {
					task.nextTick = currentTick + task.period;
					try {
						task.runnable.run();
					} catch (RuntimeException e) {
						Bukkit.getServer().getLogger().log(Level.WARNING, "Task #" + id + " generated an exception", e);
					}
				}
			}
		}
	}
}
