// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
package org.bukkit;

public enum Sound {
	BLOCK_LEVER_CLICK, BLOCK_NOTE_PLING
}
