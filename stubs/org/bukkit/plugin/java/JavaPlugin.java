// Stand-in for the Bukkit server API: only what this plug-in and the stand-in server start call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private String name;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	/**
	 * Called by the server with the plug-in's plugin.yml before onEnable.
	 */
	public void init(Map<String, Object> description) {
		name = (String) description.get("name");
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) command, new PluginCommand((String) command));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	/**
	 * Returns null for a name that plugin.yml does not declare.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(new File(getDataFolder(), "config.yml"), getClass().getResourceAsStream("/config.yml"));
	}

	public void saveConfig() {
		getConfig().save(new File(getDataFolder(), "config.yml"));
	}
}
