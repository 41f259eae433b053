// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private int typeId;
	private int amount = 1;

	public ItemStack(int typeId) {
		this.typeId = typeId;
	}

	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public void setType(Material type) {
		typeId = type.getId();
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		// Prints MUSHROOM_SOUP x2 or #999 x1, unlike Bukkit's format.
		return (getType() == null ? "#" + typeId : getType()) + " x" + amount;
	}
}
