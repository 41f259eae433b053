// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	/**
	 * A missing name, main or version passes here, whereas Bukkit throws
	 * InvalidDescriptionException.
	 */
	public PluginDescriptionFile(InputStream in) throws IOException {
		try (in) {
			yml = new Yaml().load(in);
		}
	}

	public String getName() {
		return (String) yml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getMain() {
		return (String) yml.get("main");
	}

	// Each command's name, with its aliases and usage.
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
	}
}
