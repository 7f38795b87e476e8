/*
 * Drives the plug-in end to end: each test enables it through Server, feeds command lines to
 * Server.run and compares the text printed to standard output with the expected text. freshServer
 * redirects that output into a buffer, and the tests read it back. read and set rewrite the config
 * as YAML on disk, and the tests expect a change to take effect only after reloadConfig or an
 * allowed reload command. The cases cover writing the bundled config, the stop command, the
 * message commands with their permission nodes and on/off switches, and who may reload.
 */
package plugin.infocommands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.yaml.snakeyaml.Yaml;

import standin.Server;

/**
 * Starts the plug-in through the stand-in server, in a fresh server folder under target/.
 */
class InfoCommandsTest {

	/**
	 * Kept so restore can put the real standard output back after each test.
	 */
	private static final PrintStream STDOUT = System.out;
	private static final String ENABLED = "§7[§6InfoCommands§7] §eThe plugin has been enabled.\n";
	/**
	 * Follows a sender's name, as in "Bob" + NO_PERMISSION, because player messages print as name,
	 * colon, space.
	 */
	private static final String NO_PERMISSION = ": §cYou do not have permission to use this command.\n";
	private static final String RELOADED = "§aThe config has been reloaded.\n";
	/**
	 * Collects everything printed while System.out is redirected; run resets it so each call
	 * returns only its own output.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * A relative path: the config the plug-in saves under its data folder in plugins, resolved
	 * from the working directory.
	 */
	private final File file = new File("plugins/InfoCommands/config.yml");

	@BeforeEach
	void freshServer() throws IOException {
		if (new File("plugins").exists()) {
			try (Stream<Path> paths = Files.walk(Path.of("plugins"))) {
				// Reverse order removes each file before its folder, since File.delete fails on a
				// non-empty directory; a clean tree makes enable write the bundled config afresh.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// Autoflush is on, so each println reaches the buffer at once.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restore() {
		System.setOut(STDOUT);
	}

	private String run(JavaPlugin plugin, String... lines) {
		out.reset();
		for (String line : lines) {
			Server.run(plugin, line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private Map<String, Map<String, Object>> read() throws IOException {
		// The cast assumes every top-level value is a section map.
		return new Yaml().load(Files.readString(file.toPath()));
	}

	private void set(String section, String key, Object value) throws IOException {
		Map<String, Map<String, Object>> config = read();
		// A section missing from the file makes this throw NullPointerException.
		config.get(section).put(key, value);
		Files.writeString(file.toPath(), new Yaml().dump(config));
	}

	@Test
	void enableWritesTheBundledConfigAndKeepsChangedValues() throws Exception {
		// The same /config.yml resource the plug-in's config falls back to.
		Map<String, Map<String, Object>> bundled = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		Server.enable();
		assertEquals(ENABLED, out.toString(StandardCharsets.UTF_8));
		assertEquals(bundled, read());

		// A partial file with one changed value: the second enable must add the missing defaults
		// yet keep Website false.
		Files.writeString(file.toPath(), "Config:\n  Website: false\n");
		Server.enable();
		bundled.get("Config").put("Website", false);
		assertEquals(bundled, read());
	}

	@Test
	void stopDisablesThePlugin() throws Exception {
		// The console is not a Player, so the first website is refused; stop ends input before the
		// second website runs.
		System.setIn(new ByteArrayInputStream("website\nstop\nwebsite\n".getBytes()));
		Server.main(new String[0]);
		assertEquals(ENABLED + "§cYou must be a player\n§7[§6InfoCommands§7] §eThe plugin has been disabled.\n",
				out.toString(StandardCharsets.UTF_8));
	}

	/**
	 * store uses the same node and messages as info.
	 */
	@ParameterizedTest
	@CsvSource({"website, info.website, Website", "teamspeak3, info.teamspeak3, TeamSpeak3", "discord, info.discord, Discord",
		"twitter, info.twitter, Twitter", "info, info.info, Info", "store, info.info, Info"})
	void messageCommandsAnswerPermittedPlayersWhileSwitchedOn(String command, String node, String key) throws Exception {
		JavaPlugin plugin = Server.enable();
		StringBuilder lines = new StringBuilder();
		for (Object line : (List<?>) read().get("Messages").get(key)) {
			// Each configured line with & turned into §, prefixed by the player's name.
			lines.append("Steve: ").append(((String) line).replace('&', '§')).append('\n');
		}
		assertEquals(lines.toString(), run(plugin, "as Steve " + node + " " + command));
		// The player check here matches exact strings, so this passes only if the plug-in itself
		// accepts info.*.
		assertEquals(lines.toString(), run(plugin, "as Steve info.* " + command));
		assertEquals("Bob" + NO_PERMISSION, run(plugin, "as Bob info.reload " + command));
		assertEquals("§cYou must be a player\n", run(plugin, command));

		set("Config", key, false);
		plugin.reloadConfig();
		// Once its switch is off, the command prints nothing, not even a refusal.
		assertEquals("", run(plugin, "as Steve " + node + " " + command));
	}

	@Test
	void reloadRereadsTheConfigForPermittedSendersOnly() throws Exception {
		JavaPlugin plugin = Server.enable();
		set("Messages", "Website", List.of("&bNew site"));
		// Bob lacks info.reload, so the new message stays unread and Ann still sees the old one.
		assertEquals("Bob" + NO_PERMISSION + "Ann: §6Website: §ehttps://www.example.com\n",
				run(plugin, "as Bob info.website infocommands reload", "as Ann info.website website"));
		// An argument other than reload neither rereads the file nor prints anything.
		assertEquals("Ann: §6Website: §ehttps://www.example.com\n", run(plugin, "infocommands list", "as Ann info.website website"));
		// The console message has no name prefix.
		assertEquals(RELOADED + "Ann: §bNew site\n", run(plugin, "infocommands reload", "as Ann info.website website"));

		set("Messages", "Website", List.of("&bOther site"));
		assertEquals("Pat: " + RELOADED + "Ann: §bOther site\n", run(plugin, "as Pat info.reload infocommands reload", "as Ann info.website website"));
		set("Messages", "PluginReloaded", List.of("&aDone"));
		// op grants operator status without info.reload; the PluginReloaded text itself comes from
		// the reloaded file.
		assertEquals("Op: §aDone\n", run(plugin, "as Op op infocommands reload"));

		// A command block or remote console is neither the console nor a player.
		CommandSender block = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println("Block: " + message);
			}

			public boolean hasPermission(String name) {
				return name.equals("info.reload");
			}

			public boolean isOp() {
				return false;
			}
		};
		set("Messages", "PluginReloaded", List.of("&aAgain"));
		out.reset();
		// Called directly because Server.run only builds console or Player senders.
		plugin.getCommand("infocommands").execute(block, "infocommands", new String[] {"reload"});
		assertEquals("Block: §aAgain\n", out.toString(StandardCharsets.UTF_8));
	}
}
