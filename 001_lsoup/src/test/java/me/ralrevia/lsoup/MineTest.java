/*
 * Drives the built plugin on the test server with a config giving MushRoomSoup a SoupHealth of 4
 * and BakedPotato one of 3, and a player at health 10 who holds littlesoup.use. Each test clicks
 * with a food or runs a command, then checks the saved config, the player's health or food level,
 * the clicked stack, or the messages sent.
 */
package me.ralrevia.lsoup;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.nio.file.Files;

import org.bukkit.PluginTestBase;
import org.junit.Before;
import org.junit.Test;

public class MineTest extends PluginTestBase {
	@Before
	public void setUp() throws Exception {
		load("Foods: {MushRoomSoup: {SoupHealth: 4}, BakedPotato: {SoupHealth: 3}}");
		player.permissions.add("littlesoup.use");
		player.setHealth(10);
	}

	@Test
	public void enablingAddsMissingKeysToConfig() throws Exception {
		String yml = Files.readString(config);
		// The file text is the failure message. TurnsTo: 281, the BOWL id, was not in the written
		// config, so enabling is expected to save the missing default keys into it.
		assertTrue(yml, yml.contains("SoupHealth: 4") && yml.contains("TurnsTo: 281"));
	}

	@Test
	public void soupHealsBySoupHealthCappedAndTurnsToBowl() {
		assertEquals(BOWL, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_BLOCK).getType());
		// 10 + SoupHealth 4 = 14.
		assertEquals(14, player.getHealth(), 0);
		player.setHealth(18);
		click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR);
		// 18 + 4 = 22, capped at the maximum health of 20.
		assertEquals(20, player.getHealth(), 0);
		// At full health the soup is expected to stay soup instead of becoming a bowl.
		assertEquals(MUSHROOM_SOUP, click(MUSHROOM_SOUP, 1, RIGHT_CLICK_AIR).getType());
	}

	@Test
	public void bakedPotatoHealsByItsOwnAmount() {
		click(BAKED_POTATO, 1, RIGHT_CLICK_AIR);
		// 10 + 3 = 13, so each food reads its own SoupHealth.
		assertEquals(13, player.getHealth(), 0);
	}

	@Test
	public void lsoupWelcomesThenSendsUsage() {
		for (String label : new String[] { "lsoup", "LS" }) {
			player.messages.clear();
			server.dispatchCommand(player, label);
			assertTrue(player.messages.get(1).contains("Welcome to the littlesoup plugin!"));
			// The usage text must carry the label as typed, so LS gives /LS.
			assertEquals("/" + label, player.messages.get(4));
		}
	}

	@Test
	public void foodSetsFoodLevelToOneForPlayersOnly() {
		server.dispatchCommand(player, "food");
		assertEquals(1, player.getFoodLevel());
		player.setFoodLevel(20);
		// F has to match the food command or one of its aliases, compared case-insensitively.
		server.dispatchCommand(player, "F");
		assertEquals(1, player.getFoodLevel());
		// dispatchCommand returns true once a command matches, so this mainly checks that a
		// non-player sender does not make it throw.
		assertTrue(server.dispatchCommand(server.getConsoleSender(), "food"));
	}
}
