// Stand-in of the Minecraft server's internals (version v1_12_R1) that Infected's Actionbar reaches; not Mojang's code.
package net.minecraft.server.v1_12_R1;

public interface IChatBaseComponent {
	String toPlainText();
}
