/*
 * Answers the website command for players: with Config.Website true, each line of Messages.Website
 * goes to a player holding info.website or info.*, and each line of Messages.NoPermission goes to
 * any other player.
 */
package plugin.infocommands.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugin.infocommands.InfoCommands;
import plugin.infocommands.util.Util;

public class Website implements CommandExecutor {
	
	private InfoCommands plugin;
	
	public Website(InfoCommands instance) {
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players get an error and false, which also triggers the server's usage message.
		if(!(sender instanceof Player)){
			sender.sendMessage(Util.colorize("&cYou must be a player"));
			return false;
		}
		
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("website") && plugin.getConfig().getBoolean("Config.Website")) {
			if (p.hasPermission("info.website") || p.hasPermission("info.*")) {
				// Each configured line is colorized and sent as its own chat message, in list
				// order.
				for (String d: plugin.getConfig().getStringList("Messages.Website")) {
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
