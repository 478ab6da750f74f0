/*
 * Reaches server internals by reflection. It builds class names from the server's versioned
 * package name, and it gets a player's connection object through getHandle and the
 * playerConnection field.
 */
package me.DalroNo.Infected.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ReflectionUtil {

    public static Class<?> getNMSClass(String name) {

        // Dots are swapped for commas before splitting because split takes a regex, where a bare
        // dot matches any character; the fourth segment is the version package.
        String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3] + ".";
        String className = "net.minecraft.server." + version + name;

        Class<?> clazz = null;

        try {
            clazz =  Class.forName(className);
        }catch (ClassNotFoundException ex) {
            // A missing class is only printed, so the caller receives null.
            ex.printStackTrace();
        }

        return clazz;

    }


    public static Method getMethod(Class<?> clazz, String name, Class<?> ... args) throws NoSuchMethodException, SecurityException {
        Method m = clazz.getMethod(name, args);
        return m;
    }

    /**
     * Each reflective step passes its checked exception up to the caller instead of handling it.
     */
    public static Object getConnection(Player p) throws NoSuchMethodException, SecurityException, NoSuchFieldException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        Method handle = p.getClass().getMethod("getHandle");
        Object nmsPlayer = handle.invoke(p);

        Field connectionField = nmsPlayer.getClass().getField("playerConnection");

        Object connection = connectionField.get(nmsPlayer);

        return connection;
    }

}
