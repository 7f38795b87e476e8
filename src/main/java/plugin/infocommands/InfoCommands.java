/*
 * Starts the plugin: on enable it logs to the console, writes config.yml when it is absent, binds
 * seven command names to their executors, then merges default keys into the loaded config and
 * saves it. Each executor holds this instance and reads its config on every call, so a reload
 * through the infocommands command takes effect without rebinding.
 */
package plugin.infocommands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import plugin.infocommands.commands.Discord;
import plugin.infocommands.commands.Info;
import plugin.infocommands.commands.Reload;
import plugin.infocommands.commands.Store;
import plugin.infocommands.commands.TeamSpeak3;
import plugin.infocommands.commands.Twitter;
import plugin.infocommands.commands.Website;
import plugin.infocommands.util.Util;

public class InfoCommands extends JavaPlugin {
	
	/**
	 * Prefix for console messages; it goes through colorize again once it is joined to each
	 * message.
	 */
	public String prefix = Util.colorize("&7[&6InfoCommands&7] ");
	
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(Util.colorize(prefix + "&eThe plugin has been enabled."));
		registerConfig();
		registerCommands();
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Util.colorize(prefix + "&eThe plugin has been disabled."));
	}
	
	/**
	 * Each name must be declared in plugin.yml, since getCommand returns null for an undeclared
	 * command.
	 */
	private void registerCommands() {
		getCommand("website").setExecutor(new Website(this));
		getCommand("teamspeak3").setExecutor(new TeamSpeak3(this));	
		getCommand("store").setExecutor(new Store(this));	
		getCommand("discord").setExecutor(new Discord(this));	
		getCommand("twitter").setExecutor(new Twitter(this));	
		getCommand("info").setExecutor(new Info(this));
		getCommand("infocommands").setExecutor(new Reload(this));

	}
	
	public void registerConfig() {
		File config = new File(this.getDataFolder(), "config.yml");
		if (!config.exists()) {
			this.getConfig().options().copyDefaults(true);
			saveConfig();
		}
	}
}
