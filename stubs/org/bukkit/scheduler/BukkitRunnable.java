// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
package org.bukkit.scheduler;

/**
 * Unlike Bukkit's, has no scheduling methods.
 */
public abstract class BukkitRunnable implements Runnable {
}
