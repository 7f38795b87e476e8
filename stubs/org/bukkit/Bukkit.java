// Stand-in for the Bukkit server API: only what this plug-in calls. The console prints to standard output.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit {

	private static final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	};

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
