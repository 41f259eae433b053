/*
 * Loads the plugin with no config and a player at health 10 and food 5 who holds no permissions at
 * all. It checks that a right click on air or on a block heals by 7 up to the cap, fills food and
 * saturation to 20 and leaves a bowl, while a left click changes nothing. It also checks that
 * lsoup and its LS alias give the welcome and refuse an extra argument.
 */
package me.ralrevia.lsoup;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import org.bukkit.PluginTestBase;
import org.junit.Before;
import org.junit.Test;

public class MainTest extends PluginTestBase {
	@Before
	public void setUp() throws Exception {
		load(null);
		player.setHealth(10);
		player.setFoodLevel(5);
	}

	@Test
	public void soupHealsSevenCappedTurnsToBowlAndFillsOnRightClick() {
		click(MUSHROOM_SOUP, 1, LEFT_CLICK_AIR);
		assertEquals(5, player.getFoodLevel());
		assertEquals(BOWL, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR).getType());
		// 10 + 7 = 17.
		assertEquals(17, player.getHealth(), 0);
		assertEquals(20, player.getFoodLevel());
		assertEquals(20, player.getSaturation(), 0);
		click(MUSHROOM_SOUP, 1, RIGHT_CLICK_BLOCK);
		// 17 + 7 = 24, capped at 20.
		assertEquals(20, player.getHealth(), 0);
		// With health and food both at 20, the soup is kept.
		assertEquals(MUSHROOM_SOUP, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR).getType());
	}

	@Test
	public void lsoupWelcomesAndRefusesOneArgument() {
		for (String label : new String[] { "lsoup", "LS" }) {
			player.messages.clear();
			server.dispatchCommand(player, label);
			assertTrue(player.messages.get(1).contains("Welcome to LSoup V1.2"));
		}
		player.messages.clear();
		server.dispatchCommand(player, "lsoup x");
		assertEquals("Too many arguments!", player.messages.get(0));
		// This only checks that running the command from the console does not throw.
		server.dispatchCommand(server.getConsoleSender(), "ls");
	}
}
