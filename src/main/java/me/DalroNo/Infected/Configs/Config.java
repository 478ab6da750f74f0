/*
 * Seeds the plugin config with defaults for the Vault toggle, lobby countdown and game length,
 * writing each key only when absent so existing values are kept.
 */
package me.DalroNo.Infected.Configs;

import me.DalroNo.Infected.Main;

public class Config
{
	public static void createConfig()
	{
		if(!Main.IConfig.getConfig().contains("Vault-Enabled"))
		{
			Main.IConfig.getConfig().set("Vault-Enabled", false);
			// Each default is saved right after it is set, so a config that already has all three
			// keys is never rewritten.
			Main.IConfig.saveConfig();
		}
		
		if(!Main.IConfig.getConfig().contains("Arena.Lobby-Countdown-Time"))
		{
			Main.IConfig.getConfig().set("Arena.Lobby-Countdown-Time", 30);
			Main.IConfig.saveConfig();
		}
		
		if(!Main.IConfig.getConfig().contains("Arena.Game-Time-In-Seconds"))
		{
			Main.IConfig.getConfig().set("Arena.Game-Time-In-Seconds", 420);
			Main.IConfig.saveConfig();
		}
	}
}
