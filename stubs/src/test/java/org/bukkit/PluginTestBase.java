/*
 * Writes any config before the server loads, and click fires an interact event holding a fresh
 * stack.
 */
package org.bukkit;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Loads the part from its build output as the start does, with plugins/ in a temporary folder.
public abstract class PluginTestBase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected final Player player = new Player();
	protected Server server;
	protected Path config;

	protected void load(String yml) throws Exception {
		config = folder.getRoot().toPath().resolve("plugins/LSoup/config.yml");
		if (yml != null) {
			Files.createDirectories(config.getParent());
			Files.writeString(config, yml);
		}
		server = new Server(folder.getRoot());
		server.load(new File("target/classes"));
	}

	protected ItemStack click(Material type, int amount, Action action) {
		ItemStack item = new ItemStack(type.getId());
		item.setAmount(amount);
		player.setItemInHand(item);
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
		return item;
	}
}
