// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six codes, unlike Bukkit's full set.
	 */
	GRAY('7'), GOLD('6'), RED('c'), WHITE('f'), BOLD('l'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
