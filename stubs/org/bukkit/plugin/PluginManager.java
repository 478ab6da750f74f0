// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
// Holds the enabled plug-ins and calls every @EventHandler method of the registered listeners with the event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public void enablePlugin(JavaPlugin plugin) {
		plugins.add(plugin);
		Bukkit.getServer().getLogger().info("[" + plugin.getDescription().getName() + "] Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
		setEnabled(plugin, true);
	}

	public void disablePlugins() {
		for (int i = plugins.size() - 1; i >= 0; i--) {
			setEnabled(plugins.get(i), false);
		}
	}

	private void setEnabled(JavaPlugin plugin, boolean enabled) {
		try {
			plugin.setEnabled(enabled);
		} catch (RuntimeException e) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Error occurred while " + (enabled ? "enabling " : "disabling ") + plugin.getDescription().getName(), e);
		}
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getDescription().getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	/**
	 * The plugin argument is ignored and only public methods are found, unlike Bukkit, which also
	 * registers private handlers and throws for a disabled plug-in.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/**
	 * Handlers run in the order they were registered, unlike Bukkit, which orders them by
	 * priority.
	 */
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					Bukkit.getServer().getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e.getCause());
				}
			}
		}
	}
}
