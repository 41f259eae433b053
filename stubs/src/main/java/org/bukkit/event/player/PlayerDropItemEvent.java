// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerDropItemEvent {
	private final Item drop;

	/**
	 * No player or cancelling, unlike Bukkit.
	 */
	public PlayerDropItemEvent(Item drop) {
		this.drop = drop;
	}

	public Item getItemDrop() {
		return drop;
	}
}
