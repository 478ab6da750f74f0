// Stand-in of the Minecraft server's internals (version v1_12_R1) that Infected's Actionbar reaches; not Mojang's code.
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		playerConnection = new PlayerConnection(player);
	}
}
