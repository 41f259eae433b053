// Example host on the stand-in server: loads one part's jar and plays a player through its jobs.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Example {
	private static final Player player = new Player();

	private static void show(String step) {
		System.out.println("== " + step + ": health " + player.getHealth() + ", food " + player.getFoodLevel()
				+ ", saturation " + player.getSaturation() + ", hand " + player.getItemInHand()
				+ ", inventory " + player.getInventory().getContents());
		player.messages.forEach(message -> System.out.println("   message: " + message));
		player.messages.clear();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		PluginManager events = server.getPluginManager();
		player.setHealth(10);
		player.setFoodLevel(10);
		player.setItemInHand(new ItemStack(Material.MUSHROOM_SOUP.getId()));
		player.getItemInHand().setAmount(2);
		player.permissions.add("littlesoup.use");
		player.permissions.add("littlesoup.admin");
		show("joined");
		events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		show("right-click");
		for (int i = 1; i < args.length; i++) {
			server.dispatchCommand(player, args[i]);
			show("/" + args[i]);
		}
		// callEvent returns the event here, while Bukkit's returns void.
		List<ItemStack> drops = events.callEvent(new PlayerDeathEvent(new ArrayList<>(List.of(player.getItemInHand())))).getDrops();
		show("died, dropping " + drops);
		boolean removed = events.callEvent(new PlayerDropItemEvent(new Item())).getItemDrop().isDead();
		show("threw out an item, " + (removed ? "removed" : "left on the ground"));
		// This event is built without a player, unlike Bukkit's constructor.
		FoodLevelChangeEvent hunger = events.callEvent(new FoodLevelChangeEvent(player.getFoodLevel() - 1));
		if (!hunger.isCancelled()) {
			player.setFoodLevel(hunger.getFoodLevel());
		}
		show("got hungry");
		server.stop();
	}
}
