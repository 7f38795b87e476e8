/*
 * Answers the twitter command for players: when Config.Twitter is true, a player holding
 * info.twitter or info.* receives each line of Messages.Twitter, and every other player receives
 * the Messages.NoPermission lines.
 */
package plugin.infocommands.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugin.infocommands.InfoCommands;
import plugin.infocommands.util.Util;

public class Twitter implements CommandExecutor {
	
	private InfoCommands plugin;
	
	public Twitter(InfoCommands instance) {
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Util.colorize("&cYou must be a player"));
			return false;
		}
		
		Player p = (Player) sender;
		
		// The name check compares without case; a false or missing flag falls through to return
		// false, which prints usage.
		if (cmd.getName().equalsIgnoreCase("twitter") && plugin.getConfig().getBoolean("Config.Twitter")) {
			if (p.hasPermission("info.twitter") || p.hasPermission("info.*")) {
				for (String d: plugin.getConfig().getStringList("Messages.Twitter")) {
					p.sendMessage(Util.colorize(d));
				}
			}else {
				for (String np: plugin.getConfig().getStringList("Messages.NoPermission")) {
					p.sendMessage(Util.colorize(np));
				}
			}
			return true;
		}
			
		return false;
	}

}
