/*
 * Loads the plugin with no config file, so reads fall back to the config.yml defaults found beside
 * plugin.yml. It also captures the Minecraft logger into a byte buffer to check the enable and
 * disable lines. The tests cover healing and feeding with stacks of one and two, keeping soup when
 * nothing applies or no permission is held, death and drop handling, cancelled hunger, the
 * admin-only reload hint, and reload picking up a rewritten config.
 */
package me.ralrevia.lsoup;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.PluginTestBase;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class MineTest extends PluginTestBase {
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	/**
	 * StreamHandler buffers its output, so a test must flush it before reading the log.
	 */
	private final StreamHandler handler = new StreamHandler(log, new SimpleFormatter());

	@Before
	public void setUp() throws Exception {
		// The handler is attached before load so that the enable line, logged during onEnable, is
		// captured.
		Logger.getLogger("Minecraft").addHandler(handler);
		load(null);
		player.permissions.add("littlesoup.use");
		player.setHealth(10);
	}

	@Test
	public void enablingLogsAndWritesConfigDisablingLogs() throws Exception {
		assertTrue(Files.readString(config).contains("NoFoodLevel: true"));
		// Stopping runs onDisable, which is expected to log the disabled line.
		server.stop();
		handler.flush();
		assertTrue(log.toString().contains("-=LSoup Version 1.0Soup, Has Been Enabled! =-"));
		assertTrue(log.toString().contains("LSoupSoup, Has Been Disabled!"));
	}

	@Test
	public void soupHealsAndLeavesOneOfTwoWithABowl() {
		ItemStack soup = click(MUSHROOM_SOUP, 2, RIGHT_CLICK_AIR);
		// 10 + 7 = 17, the heal amount from the defaults.
		assertEquals(17, player.getHealth(), 0);
		assertEquals(MUSHROOM_SOUP, soup.getType());
		// From a stack of two, one soup stays in hand, and the bowl is expected as the first
		// inventory entry because addItem appends.
		assertEquals(1, soup.getAmount());
		assertEquals(BOWL, player.getInventory().getContents().get(0).getType());
	}

	@Test
	public void soupFeedsButIsKeptWhenFullOrWithoutPermission() {
		// Full health keeps any heal from applying, so only feeding is measured.
		player.setHealth(20);
		player.setFoodLevel(10);
		player.setSaturation(0);
		assertEquals(BOWL, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR).getType());
		assertEquals(16, player.getFoodLevel());
		assertEquals(6, player.getSaturation(), 0);
		// Food is 16, below 20, so another soup is eaten from a stack of two, leaving one.
		assertEquals(1, click(MUSHROOM_SOUP, 2, RIGHT_CLICK_AIR).getAmount());
		player.setFoodLevel(20);
		assertEquals(MUSHROOM_SOUP, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR).getType());
		player.setHealth(10);
		player.permissions.clear();
		// With every permission removed the soup must not heal, so health stays at 10.
		click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR);
		assertEquals(10, player.getHealth(), 0);
	}

	@Test
	public void deathDropsThrownItemsAndHungerAreStopped() {
		// The list is wrapped in an ArrayList because the death handler is expected to empty it,
		// and List.of cannot be changed.
		List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(1)));
		server.getPluginManager().callEvent(new PlayerDeathEvent(drops));
		assertTrue(drops.isEmpty());
		// isDead turns true only through remove, so the thrown item is expected to be removed.
		assertTrue(server.getPluginManager().callEvent(new PlayerDropItemEvent(new Item())).getItemDrop().isDead());
		// A hunger drop from 20 to 19 is expected to be cancelled.
		assertTrue(server.getPluginManager().callEvent(new FoodLevelChangeEvent(19)).isCancelled());
	}

	@Test
	public void soupWelcomesWithReloadHintForAdminsOnly() {
		server.dispatchCommand(player, "soup");
		// Without littlesoup.admin the welcome is five messages.
		assertEquals(5, player.messages.size());
		player.permissions.add("littlesoup.admin");
		server.dispatchCommand(player, "S");
		// The list was not cleared, so index 9 is the fifth message of the second run, the one
		// made as admin.
		assertTrue(player.messages.get(9).endsWith("/Soup Reload"));
	}

	@Test
	public void reloadRereadsConfigForAdminsOnly() throws Exception {
		// The rewritten file sets Options.Soup.Health to 2, and it takes effect only after a
		// reload.
		Files.writeString(config, "Options: {Soup: {Health: 2}}");
		server.dispatchCommand(player, "soup reload");
		// Without littlesoup.admin the refusal is the first message, and the config is not
		// re-read.
		assertTrue(player.messages.get(0).endsWith("dont have permission to use this admin command."));
		player.permissions.add("littlesoup.admin");
		server.dispatchCommand(player, "soup reload");
		click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR);
		// 10 + 2 = 12, so the reloaded Health of 2 replaced the default 7.
		assertEquals(12, player.getHealth(), 0);
	}
}
