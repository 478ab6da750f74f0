// Stand-in of the Minecraft server's internals (version v1_12_R1) that Infected's Actionbar reaches; not Mojang's code.
package net.minecraft.server.v1_12_R1;

public class ChatComponentText implements IChatBaseComponent {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	public String toPlainText() {
		return text;
	}
}
