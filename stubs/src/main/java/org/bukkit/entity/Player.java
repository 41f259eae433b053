// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private ItemStack itemInHand;

	public void sendMessage(String message) {
		messages.add(message);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * There is no range check, unlike Bukkit, which throws IllegalArgumentException for health
	 * below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return 20;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
