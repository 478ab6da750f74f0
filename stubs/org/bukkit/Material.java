// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
package org.bukkit;

public enum Material {
	IRON_SWORD, REDSTONE_BLOCK
}
