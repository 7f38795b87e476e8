// Stand-in for the Bukkit server API: only what this plug-in calls. The console prints to standard output.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {

	private static final ConsoleCommandSender console = message -> System.out.println(message);

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
