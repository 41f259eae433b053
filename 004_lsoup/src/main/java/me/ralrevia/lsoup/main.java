/*
 * A Bukkit plugin that lets a player drink mushroom soup instantly with a right-click instead of
 * eating normally. On enable the plugin registers itself as its own event listener, so its
 * interact handler sees every player interaction. The lsoup or ls command prints an information
 * banner.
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

public class main extends JavaPlugin implements Listener {

	public void onEnable() {
		// The plugin instance is both plugin and listener, so it passes itself twice.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
    @EventHandler
    public void onPlayerInteract(final PlayerInteractEvent event){
        Player player = event.getPlayer();
        // This check passes unless health is exactly 20 while holding soup; the nested checks then
        // require soup and health below maximum.
        if(player.getHealth() != 20 || player.getItemInHand().getType() != Material.MUSHROOM_SOUP){
        if((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
        		&& player.getItemInHand().getType() == Material.MUSHROOM_SOUP){
        	if(player.getHealth() < player.getMaxHealth()){
                // 7 health points = 3.5 hearts, capped at max health
                int heal = 7;   
        		// Adds 7 but caps at maximum: with maximum 20, health 16 becomes 20 and health 10
        		// becomes 17.
        		player.setHealth(player.getHealth() + heal > player.getMaxHealth() ? player.getMaxHealth() : player.getHealth() + heal);
        		// Changes the held stack's type in place, turning the soup into an empty bowl.
        		event.getPlayer().getItemInHand().setType(Material.BOWL);
        		player.setSaturation(20);
        		player.setFoodLevel(20);
       
        	}
        }
      }
    }

	public boolean onCommand(CommandSender sender, Command command,
			String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("lsoup") || commandLabel.equalsIgnoreCase("ls")) {
			// Any argument is rejected, so only the bare command prints the banner.
			if (args.length >= 1) {
				sender.sendMessage("Too many arguments!");
			} else {
				sender.sendMessage(">" + ChatColor.BOLD + ChatColor.GRAY + "----{" + ChatColor.RED + "LSoup" + ChatColor.BOLD + ChatColor.GRAY + "}----" + "<");
				sender.sendMessage("-" + ChatColor.GOLD + "Welcome to LSoup V1.2 This is currently our only 2 commands right now so stay tight and look for updates! AND WE NEED SOME SUGGESTIONS! Feel free to leave some :)" + ChatColor.WHITE + "-");
				sender.sendMessage("-" + ChatColor.ITALIC + ChatColor.GOLD + "Soup Currently Heals 3.5 Hearts." + "-");
				sender.sendMessage(ChatColor.GOLD + "Thanks for using LSoup! The easier way to eat.");
				sender.sendMessage(ChatColor.RED + "/Ls, /LSoup");
			}
		}
		return false;
	}
    
}
