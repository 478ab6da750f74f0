// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
// Reads a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> map;

	/**
	 * The YAML is loaded unchecked, unlike Bukkit, which throws when name, version or main is
	 * missing or invalid.
	 */
	public PluginDescriptionFile(InputStream stream) {
		map = new Yaml().load(stream);
	}

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		map = new HashMap<String, Object>();
		map.put("name", pluginName);
		map.put("version", pluginVersion);
		map.put("main", mainClass);
	}

	public String getName() {
		return (String) map.get("name");
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return (String) map.get("main");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		Object commands = map.get("commands");
		return commands == null ? new HashMap<String, Map<String, Object>>() : (Map<String, Map<String, Object>>) commands;
	}
}
