/*
 * Bukkit plugin that lets a player with the configured permission right-click mushroom soup to
 * regain health and hunger, then changes the held item to a configured type id. On enable it
 * registers itself as the listener for its two interact handlers and saves the config with
 * defaults; both handlers read their amounts and permission from the "Foods.MushRoomSoup" section
 * on every event. A command prints a short info banner.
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
    
    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // Defaults must be marked for copying before saveConfig so the saved file includes them.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
    
    @EventHandler
    public void onPlayerInteractSoup(PlayerInteractEvent event) {
        final Player p = event.getPlayer();
        // The limit is a fixed 20, not the player's max health.
        if (p.getHealth() < 20) {
            final int heal = getConfig().getInt("Foods.MushRoomSoup.Health");
            if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && 
                    event.getPlayer().hasPermission(getConfig().getString("Foods.MushRoomSoup.Permission")) && 
                    event.getPlayer().getItemInHand().getType() == Material.MUSHROOM_SOUP) {
                // Clamps to max health, for example 15 health plus 7 heal gives 22, which is above
                // 20, so health becomes 20.
                p.setHealth(p.getHealth() + heal > p.getMaxHealth() ? p.getMaxHealth() : p.getHealth() + heal);
                // Changing the held stack's type id is what consumes the soup, so each click uses
                // one bowl.
                event.getPlayer().getItemInHand().setTypeId(getConfig().getInt("Foods.MushRoomSoup.TurnsTo"));
            }
        }
    }
    
    @EventHandler
    public void onPlayerInteractSoupFeed(PlayerInteractEvent event) {
        final Player p = event.getPlayer();
        if (p.getFoodLevel() < 20) {
            final int food = getConfig().getInt("Foods.MushRoomSoup.Feed");
            final int sat = getConfig().getInt("Foods.MushRoomSoup.Saturation");
            if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && 
                    event.getPlayer().hasPermission(getConfig().getString("Foods.MushRoomSoup.Permission")) && 
                    event.getPlayer().getItemInHand().getType() == Material.MUSHROOM_SOUP) {
                // Food and saturation are added without any upper bound.
                p.setFoodLevel(p.getFoodLevel() + food);
                p.setSaturation(p.getSaturation() + sat);
                event.getPlayer().getItemInHand().setTypeId(getConfig().getInt("Foods.MushRoomSoup.TurnsTo"));
            }
        }
    }
    
    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String cl, final String[] args) {
        // Matches on the alias typed, so both names print the banner, but only with no arguments.
        if ((cl.equalsIgnoreCase("lsoup") || cl.equalsIgnoreCase("ls")) && args.length == 0) {
                sender.sendMessage(ChatColor.GRAY + "----{" + ChatColor.GOLD + "LSoup" + ChatColor.GRAY + "}----");
                sender.sendMessage(ChatColor.RED + "Welcome to the littlesoup plugin!");
                sender.sendMessage(ChatColor.RED + "Its the simpleist, and the most active soup plugin in the bukkit forums right now!");
                sender.sendMessage(ChatColor.RED + "Have fun and eat some soup!");
        }
        return false;
    }
    
}
