// Stand-in of the Minecraft server's internals (version v1_12_R1) that Infected's Actionbar reaches; not Mojang's code.
// Shows the chat packets that it is sent to its player: GAME_INFO ones as the action bar.
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			player.show(chat.type == ChatMessageType.GAME_INFO ? "(action bar) " : "", chat.component.toPlainText());
		}
	}
}
