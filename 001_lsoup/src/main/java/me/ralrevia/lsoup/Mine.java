/*
 * Lets players right-click while holding a baked potato or mushroom soup to regain health up to
 * their maximum, then swaps the held item for a type ID read from the config. On enable, the
 * plugin registers itself as the event listener and writes the default config values to disk. The
 * lsoup/ls commands print a welcome banner, and food/f drops a player sender's food level to 1.
 */
package me.ralrevia.lsoup;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Mine extends JavaPlugin implements Listener {
	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Copying the defaults and then saving writes any missing keys into config.yml, so the
		// later getInt lookups find values.
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		
	}
	
@EventHandler
	
	public void onPlayerInteractPotato(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Full health is checked against a fixed 20 rather than getMaxHealth, so a player at
		// exactly 20 health is skipped.
		if (player.getHealth() != 20){
			int heal = getConfig().getInt("Foods.BakedPotato.SoupHealth");
		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
			if (event.getPlayer().hasPermission("littlesoup.use")){
				if (event.getPlayer().getItemInHand().getType() == Material.BAKED_POTATO){
					// Healing is capped at the maximum: with health 15, heal 8 and max 20, the
					// result is 20 rather than 23.
					player.setHealth((player.getHealth()+heal > player.getMaxHealth()) ? player.getMaxHealth()
							: player.getHealth()+heal);
					event.getPlayer().getItemInHand().setTypeId(
					getConfig().getInt("Foods.MushRoomSoup.TurnsTo"));
				}
			}
		}
}
@EventHandler

public void onPlayerInteractSoup(PlayerInteractEvent event) {
	Player player = event.getPlayer();
	// Same flow as the potato handler, but it matches mushroom soup and uses its own SoupHealth
	// value.
	if (player.getHealth() != 20){
		int heal = getConfig().getInt("Foods.MushRoomSoup.SoupHealth");
	if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
		if (event.getPlayer().hasPermission("littlesoup.use")){
			if (event.getPlayer().getItemInHand().getType() == Material.MUSHROOM_SOUP){
				player.setHealth((player.getHealth()+heal > player.getMaxHealth()) ? player.getMaxHealth()
						: player.getHealth()+heal);
				event.getPlayer().getItemInHand().setTypeId(
				getConfig().getInt("Foods.MushRoomSoup.TurnsTo"));
			}
		}
	}
}	
public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
	// The console is not a player; only player senders can have their food level changed
	Player player = sender instanceof Player ? (Player) sender : null;
	// The label is compared rather than the command's name, so the aliases ls and f must be listed
	// explicitly.
	if (commandLabel.equalsIgnoreCase("lsoup") || commandLabel.equalsIgnoreCase("ls")){
		if (args.length == 0){
			sender.sendMessage(ChatColor.GRAY + "----{"+ ChatColor.GOLD + "LSoup" + ChatColor.GRAY + "}----");
			sender.sendMessage(ChatColor.RED + "Welcome to the littlesoup plugin!");
			sender.sendMessage(ChatColor.RED + "Its the simpleist, and the most active soup plugin in the bukkit forums right now!");
			sender.sendMessage(ChatColor.RED + "Have fun and eat some soup!");
		}
	}
	if (commandLabel.equalsIgnoreCase("food") || commandLabel.equalsIgnoreCase("f")){
		if (args.length == 0 && player != null){
			player.setFoodLevel(1);
		}
	}
	// Returning false makes Bukkit also send the command's usage text.
	return false;
}
}
