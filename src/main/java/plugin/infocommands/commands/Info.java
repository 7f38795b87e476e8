/*
 * Answers the info command for players: with the Config.Info flag true, a player holding info.info
 * or info.* gets every line of the Messages.Info list, and other players get the
 * Messages.NoPermission lines instead.
 */
package plugin.infocommands.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugin.infocommands.InfoCommands;
import plugin.infocommands.util.Util;

public class Info implements CommandExecutor {
	
	private InfoCommands plugin;
	
	public Info(InfoCommands instance) {
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(Util.colorize("&cYou must be a player"));
			return false;
		}
		
		Player p = (Player) sender;
		
		// When the flag is false or the key is missing, getBoolean yields false and the method
		// returns false without sending anything.
		if (cmd.getName().equalsIgnoreCase("info") && plugin.getConfig().getBoolean("Config.Info")) {
			if (p.hasPermission("info.info") || p.hasPermission("info.*")) {
				// An empty or missing Messages.Info list sends no lines but still returns true.
				for (String d: plugin.getConfig().getStringList("Messages.Info")) {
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
