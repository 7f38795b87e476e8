// Stand-in for the Bukkit server API: only what this plug-in calls.
package org.bukkit;

public final class ChatColor {

	/**
	 * Puts the server's colour character in place of altColorChar wherever a colour or format code
	 * (0-9, a-f, k-o, r) follows it.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "\u00a7");
	}
}
