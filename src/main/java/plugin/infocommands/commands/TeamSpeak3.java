package plugin.infocommands.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugin.infocommands.InfoCommands;
import plugin.infocommands.util.Util;

/**
 * Answers the teamspeak3 command for players when Config.TeamSpeak3 is true, sending each
 * Messages.TeamSpeak3 line to a player holding info.teamspeak3 or info.*, and each
 * Messages.NoPermission line to anyone else.
 */
public class TeamSpeak3 implements CommandExecutor {
	
	private InfoCommands plugin;
	
	public TeamSpeak3(InfoCommands instance) {
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The player check comes first, so the console never reaches the config lookups.
		if(!(sender instanceof Player)){
			sender.sendMessage(Util.colorize("&cYou must be a player"));
			return false;
		}
		
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("teamspeak3") && plugin.getConfig().getBoolean("Config.TeamSpeak3")) {
			if (p.hasPermission("info.teamspeak3") || p.hasPermission("info.*")) {
				for (String d: plugin.getConfig().getStringList("Messages.TeamSpeak3")) {
					p.sendMessage(Util.colorize(d));
				}
			}else {
				for (String np: plugin.getConfig().getStringList("Messages.NoPermission")) {
					p.sendMessage(Util.colorize(np));
				}
			}
			// Returning true for both granted and denied players keeps the server from adding
			// usage text.
			return true;
		}
			
		return false;
	}

}
