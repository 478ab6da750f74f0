/*
 * Shows a message in a player's action bar by building a server chat packet through reflection.
 * The text goes into a chat component, the packet gets the GAME_INFO message type, and it is sent
 * over the player's connection. Any failure is printed and the message is dropped.
 */
package me.DalroNo.Infected.Utils;

import org.bukkit.entity.Player;

public class Actionbar {

    public static void sendActionBar(Player p, String message) {
        try {
            Class<?> chatComponent = ReflectionUtil.getNMSClass("IChatBaseComponent");
            Class<?> chatMessageType = ReflectionUtil.getNMSClass("ChatMessageType");

            Object text = ReflectionUtil.getNMSClass("ChatComponentText").getConstructor(String.class).newInstance(message);
            // GAME_INFO is a static enum constant, so its field is read with a null target.
            Object gameInfo = chatMessageType.getField("GAME_INFO").get(null);
            Object packet = ReflectionUtil.getNMSClass("PacketPlayOutChat").getConstructor(chatComponent, chatMessageType).newInstance(text, gameInfo);

            Object connection = ReflectionUtil.getConnection(p);
            ReflectionUtil.getMethod(connection.getClass(), "sendPacket", ReflectionUtil.getNMSClass("Packet")).invoke(connection, packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
