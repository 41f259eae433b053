// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only three materials, so other ids give null.
	 */
	BOWL(281), MUSHROOM_SOUP(282), BAKED_POTATO(393);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
