// Stand-in for the Bukkit server API: a plug-in's config.yml, read and written with SnakeYAML. A key
// the file lacks falls back to the bundled defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		try {
			this.values = load(file.exists() ? new FileInputStream(file) : null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.defaults = load(defaults);
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * With true, save writes the defaults that the file lacks beside the values it holds.
	 */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/**
	 * A present value that is not a boolean gives false in this stub, whereas Bukkit falls back to
	 * the default's boolean.
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/**
	 * Every element becomes text here, maps and nulls included, unlike Bukkit, which keeps only
	 * strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object line : (List<?>) value) {
				list.add(String.valueOf(line));
			}
		}
		return list;
	}

	public void save(File file) {
		if (copyDefaults) {
			merge(values, defaults);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Object get(String path) {
		Object value = get(values, path);
		return value != null ? value : get(defaults, path);
	}

	private static Object get(Map<String, Object> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		from.forEach((key, value) -> {
			Object held = into.putIfAbsent(key, value);
			if (held instanceof Map && value instanceof Map) {
				merge((Map<String, Object>) held, (Map<String, Object>) value);
			}
		});
	}

	private static Map<String, Object> load(InputStream in) {
		if (in == null) {
			return new LinkedHashMap<>();
		}
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<String, Object> map = new Yaml().load(reader);
			return map != null ? map : new LinkedHashMap<>();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
