// Stand-in for the Bukkit server's start: loads the plug-in named by plugin.yml, enables it, runs the
// commands typed on standard input and disables it on "stop" or at the end of input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (!line.isBlank()) {
				run(plugin, line);
			}
		}
		plugin.onDisable();
	}

	public static JavaPlugin enable() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Runs "COMMAND [ARGS]" as the console, or "as NAME PERMS COMMAND [ARGS]" as a player holding the
	 * comma-separated PERMS ("-" for none; "op" makes an operator).
	 */
	public static void run(JavaPlugin plugin, String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = Bukkit.getConsoleSender();
		int at = 0;
		if (words[0].equals("as") && words.length > 3) {
			List<String> perms = Arrays.asList(words[2].split(","));
			sender = new Player() {
				public void sendMessage(String message) {
					System.out.println(words[1] + ": " + message);
				}

				public boolean hasPermission(String name) {
					return perms.contains(name);
				}

				public boolean isOp() {
					return perms.contains("op");
				}
			};
			at = 3;
		}
		PluginCommand command = plugin.getCommand(words[at]);
		if (command == null) {
			System.out.println("Unknown command: " + words[at]);
		} else {
			command.execute(sender, words[at], Arrays.copyOfRange(words, at + 1, words.length));
		}
	}
}
