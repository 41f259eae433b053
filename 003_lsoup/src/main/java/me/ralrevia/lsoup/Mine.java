/*
 * Turns right-clicking with mushroom soup into instant healing and feeding, then swaps the eaten
 * soup for an item whose numeric id comes from the config. onEnable writes the config defaults and
 * registers this object as its own listener, and every handler reads the config again on each
 * event, so a /soup reload takes effect at once. Both interact handlers react to the same click,
 * and each checks its own conditions and updates the stack on its own. Config switches, each on by
 * default, clear death drops, delete dropped items and freeze hunger.
 */
package me.ralrevia.lsoup;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Mine extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Mine plugin;

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + "Soup, Has Been Disabled!");
	}

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(" ");
		logger.info(" ");
		logger.info(" ");
		logger.info("-=" + pdfFile.getName() + " Version "
				+ pdfFile.getVersion() + "Soup, Has Been Enabled! =-");
		logger.info(" ");
		logger.info(" ");
		logger.info(" ");
		// Copying defaults and then saving writes any missing Options.Soup keys into the config
		// file on disk, so later getInt calls find values.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Without this registration none of the @EventHandler methods would ever run.
		getServer().getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onPlayerInteractSoup(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (player.hasPermission("littlesoup.use")) {
			// The check compares against the fixed value 20, not getMaxHealth, so a player at
			// exactly 20 is skipped.
			if (player.getHealth() != 20) {
				final int heal = getConfig().getInt("Options.Soup.Health");
				if (event.getAction() == Action.RIGHT_CLICK_AIR
						|| event.getAction() == Action.RIGHT_CLICK_BLOCK) {
					if (event.getPlayer().getItemInHand().getType() == Material.MUSHROOM_SOUP) {
						// Clamps to max health: at health 14 with heal 7 and max 20, 21 exceeds 20
						// and becomes 20; with heal 4 the result is 18.
						player.setHealth((player.getHealth() + heal > player
								.getMaxHealth()) ? player.getMaxHealth()
								: (player.getHealth() + heal));
						// A stack of several soups loses one and the player gets one new item of
						// the TurnsTo id; a single soup is changed into that item in place.
						if (event.getItem().getAmount() > 1) {
							event.getItem().setAmount(
									event.getItem().getAmount() - 1);
							event.getPlayer()
									.getInventory()
									.addItem(
											new ItemStack(getConfig()
													.getInt("Options.Soup.TurnsTo")));
						} else {
							event.getItem().setTypeId(
									getConfig().getInt("Options.Soup.TurnsTo"));
						}

					}
				}
			}
		}

	}

	// Feed
	@EventHandler
	public void onPlayerInteractSoupFeed(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (player.getFoodLevel() < 20) {
			final int food = getConfig().getInt("Options.Soup.Feed");
			final int sat = getConfig().getInt("Options.Soup.Saturation");
			if (event.getAction() == Action.RIGHT_CLICK_AIR
					|| event.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (event.getPlayer().hasPermission("littlesoup.use")) {
					if (event.getPlayer().getItemInHand().getType() == Material.MUSHROOM_SOUP) {
						// Adds the configured Feed and Saturation amounts to the current values.
						player.setFoodLevel(player.getFoodLevel() + food);
						player.setSaturation(player.getSaturation() + sat);
						if (event.getItem().getAmount() > 1) {
							event.getItem().setAmount(event.getItem().getAmount() - 1);
							player.getInventory().addItem(new ItemStack(getConfig().getInt("Options.Soup.TurnsTo")));
						} else {
							event.getPlayer()
									.getItemInHand()
									.setTypeId(
											getConfig().getInt("Options.Soup.TurnsTo"));
						}
					}
				}
			}
		}

	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		// The second argument makes the option default to true when the key is absent; the same
		// holds for the two switches below.
		if (getConfig().getBoolean("Options.Soup.NoDrops", true)) {
			{
				event.getDrops().clear();
			}
		}
	}

	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent event) {
		if (getConfig().getBoolean("Options.Soup.NoQDrops", true)) {
			{
				// Removing the dropped entity deletes the item from the world instead of leaving
				// it on the ground.
				event.getItemDrop().remove();
			}
		}
	}

	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent event) {
		if (getConfig().getBoolean("Options.Soup.NoFoodLevel", true)) {
			{
				// Cancelling discards whatever hunger change the event carries, so the food level
				// stays where it was.
				event.setCancelled(true);
			}
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cl,
			String[] args) {

		// cl is the alias the sender typed, so /soup and /s with no arguments both print this help
		// text.
		if ((cl.equalsIgnoreCase("soup") || cl.equalsIgnoreCase("s"))
				&& args.length == 0) {
			sender.sendMessage(ChatColor.GRAY + "----" + "["

			+ ChatColor.GOLD + "LSoup" + ChatColor.GRAY + "]" + "----");
			sender.sendMessage(ChatColor.GRAY
					+ "Welcome to the §6littlesoup plugin!");
			sender.sendMessage(ChatColor.GRAY
					+ "Its the simplest, and the most active soup plugin in the bukkit forums right now!");
			sender.sendMessage(ChatColor.GRAY + "Have §5fun §7and §6eat"
					+ " §7some soup!");
			if (sender.hasPermission("littlesoup.admin")) {
				sender.sendMessage(ChatColor.RED + "To reload the config type: §6/Soup Reload");
			}
		}
		// The reload subcommand only matches the soup alias, not s.
		if (cl.equalsIgnoreCase("soup") && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			if(sender.hasPermission("littlesoup.admin")){
				{
					reloadConfig();
					sender.sendMessage(ChatColor.GOLD + "LSoup: §7Reloaded config.");
				}
			}else{
				sender.sendMessage(ChatColor.GRAY
						+ "You dont have permission to use this admin command.");
			}
		}
		// Returning false makes Bukkit also show the command's usage text from the plugin
		// description.
		return (false);
	}
}
