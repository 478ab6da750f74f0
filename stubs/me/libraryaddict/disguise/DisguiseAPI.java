// Stand-in of LibsDisguises for running Infected without a Minecraft server; not its own code.
// Remembers each entity's disguise.
package me.libraryaddict.disguise;

import java.util.HashMap;
import java.util.Map;

import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.entity.Entity;

public class DisguiseAPI {
	private static final Map<Entity, MobDisguise> disguises = new HashMap<Entity, MobDisguise>();

	public static void disguiseToAll(Entity entity, MobDisguise disguise) {
		disguises.put(entity, disguise);
	}

	public static void undisguiseToAll(Entity entity) {
		disguises.remove(entity);
	}

	public static MobDisguise getDisguise(Entity entity) {
		return disguises.get(entity);
	}
}
