// Bukkit server stand-in: loads plugin jars by their plugin.yml, enables them, hands them events and commands.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	// The console has every permission and prints what it is sent.
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public Server(File folder) {
		pluginsFolder = new File(folder, "plugins");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	// Loads a plugin jar, or a folder of its classes, and enables it.
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()), loader.findResource("config.yml"));
		plugin.onEnable();
		plugins.add(plugin);
	}

	// Runs a typed command line.
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
				List<String> aliases = (List<String>) command.getValue().getOrDefault("aliases", List.of());
				if (command.getKey().equalsIgnoreCase(words[0]) || aliases.stream().anyMatch(words[0]::equalsIgnoreCase)) {
					Object usage = command.getValue().get("usage");
					// A command's permission key is not checked before onCommand here, unlike
					// Bukkit, which refuses a sender lacking it without running the handler.
					if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))
							&& usage != null) {
						// A multi-line usage is sent as one message here, unlike Bukkit, which
						// sends each line on its own.
						sender.sendMessage(usage.toString().replace("<command>", words[0]));
					}
					return true;
				}
			}
		}
		return false;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}
}
