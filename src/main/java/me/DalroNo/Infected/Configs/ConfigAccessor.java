/*
 * Wraps one YAML file in the plug-in's data folder. getConfig loads it on first use and then keeps
 * returning that same tree. saveConfig writes the tree back and logs a failed write instead of
 * throwing it.
 */
package me.DalroNo.Infected.Configs;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigAccessor
{
	private final File configFile;
	private FileConfiguration fileConfiguration;
	
	public ConfigAccessor(JavaPlugin plugin, String fileName)
	{
		this.configFile = new File(plugin.getDataFolder(), fileName);
	}
	
	public FileConfiguration getConfig()
	{
		// The file is read only once, so changes made to it on disk afterwards are not seen,
		// because this class never reloads it.
		if(fileConfiguration == null)
			fileConfiguration = YamlConfiguration.loadConfiguration(configFile);
		return fileConfiguration;
	}
	
	public void saveConfig()
	{
		try
		{
			getConfig().save(configFile);
		}
		catch(IOException ex)
		{
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Could not save " + configFile, ex);
		}
	}
}
