// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private URL defaults;
	private FileConfiguration config;

	// Called by the stand-in server before onEnable.
	public final void init(Server server, PluginDescriptionFile description, File dataFolder, URL defaults) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.defaults = defaults;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		// A failed write throws UncheckedIOException here, unlike Bukkit, which logs the failure
		// and returns.
		getConfig().save();
	}

	public void reloadConfig() {
		config = new FileConfiguration(new File(dataFolder, "config.yml"), defaults);
	}
}
