package plugin.infocommands.util;

import org.bukkit.ChatColor;

public class Util {
	
	/**
	 * Turns &-prefixed colour codes into the server's colour codes.
	 */
	public static String colorize(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
