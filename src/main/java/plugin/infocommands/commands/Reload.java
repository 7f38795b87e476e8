/*
 * Reloads config.yml from disk when the infocommands command is run with a first argument
 * containing "reload", then sends the Messages.PluginReloaded lines read from the fresh config.
 * The console may always reload; other senders need info.reload, info.*, or operator status, or
 * they get the Messages.NoPermission lines instead. Every path returns false.
 */
package plugin.infocommands.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

import plugin.infocommands.InfoCommands;
import plugin.infocommands.util.Util;

public class Reload implements CommandExecutor {
	
	private InfoCommands plugin;
	
	public Reload(InfoCommands instance) {
		plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof ConsoleCommandSender) {
			
			// Matching uses a substring, so both "reload" and "reloadnow" trigger it; with no
			// arguments nothing is reloaded.
			if (args.length != 0 && args[0].contains("reload")) {
				plugin.reloadConfig();
				for (String pr: plugin.getConfig().getStringList("Messages.PluginReloaded")) {
					sender.sendMessage(Util.colorize(pr));
				}
			}
			
			return false;
		}else {
			if (args.length != 0 && args[0].contains("reload")) {
				if (sender.hasPermission("info.reload") || sender.isOp() || sender.hasPermission("info.*")) {
					plugin.reloadConfig();
					for (String pr: plugin.getConfig().getStringList("Messages.PluginReloaded")) {
						sender.sendMessage(Util.colorize(pr));
					}
				}else {
					for (String np: plugin.getConfig().getStringList("Messages.NoPermission")) {
						sender.sendMessage(Util.colorize(np));
					}
				}
			}
		}
		return false;
	}
}
