// Stand-in of LibsDisguises for running Infected without a Minecraft server; not its own code.
package me.libraryaddict.disguise.disguisetypes;

public enum DisguiseType {
	ZOMBIE
}
