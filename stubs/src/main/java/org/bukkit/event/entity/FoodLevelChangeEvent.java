// Bukkit API stand-in.
package org.bukkit.event.entity;

public class FoodLevelChangeEvent {
	/**
	 * The level is fixed at construction here, whereas Bukkit's event also has a setter.
	 */
	private final int foodLevel;
	private boolean cancelled;

	public FoodLevelChangeEvent(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
