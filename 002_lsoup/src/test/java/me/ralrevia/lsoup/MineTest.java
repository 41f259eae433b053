/*
 * Loads a config that gives MushRoomSoup a Health of 5 and a Permission of soup.eat, and grants
 * the player soup.eat. The tests expect eating to be gated by the configured permission rather
 * than by littlesoup.use, and left clicks to do nothing. They also check feeding and the lsoup
 * welcome with its usage line.
 */
package me.ralrevia.lsoup;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import org.bukkit.PluginTestBase;
import org.junit.Before;
import org.junit.Test;

// Heal and feed both answer a click: full food for a heal test, full health for a feed test.
public class MineTest extends PluginTestBase {
	@Before
	public void setUp() throws Exception {
		load("Foods: {MushRoomSoup: {Health: 5, Permission: soup.eat}}");
		player.permissions.add("soup.eat");
	}

	@Test
	public void soupHealsByHealthOnlyWithTheConfiguredPermission() {
		player.setHealth(10);
		assertEquals(BOWL, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_BLOCK).getType());
		// 10 + Health 5 = 15.
		assertEquals(15, player.getHealth(), 0);
		click(MUSHROOM_SOUP, 1, LEFT_CLICK_AIR);
		player.permissions.clear();
		player.permissions.add("littlesoup.use");
		// With only littlesoup.use the soup is expected to do nothing, so health stays 15 after
		// both this click and the left click above.
		click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR);
		assertEquals(15, player.getHealth(), 0);
	}

	@Test
	public void soupFeedsByFeedAndSaturation() {
		player.setFoodLevel(10);
		player.setSaturation(0);
		assertEquals(BOWL, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR).getType());
		// 10 + 6 = 16 for food, and 0 + 6 = 6 for saturation.
		assertEquals(16, player.getFoodLevel());
		assertEquals(6, player.getSaturation(), 0);
		player.setFoodLevel(20);
		// Food and health are now both 20, so neither heal nor feed applies and the soup is kept.
		assertEquals(MUSHROOM_SOUP, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR).getType());
	}

	@Test
	public void lsoupWelcomesThenSendsUsage() {
		for (String label : new String[] { "lsoup", "LS" }) {
			player.messages.clear();
			server.dispatchCommand(player, label);
			assertTrue(player.messages.get(1).contains("Welcome to the littlesoup plugin!"));
			assertEquals("/" + label, player.messages.get(4));
		}
	}
}
