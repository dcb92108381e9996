// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only five of Bukkit's colours exist here.
	 */
	DARK_BLUE, GOLD, GRAY, GREEN, RED;

	@Override
	public String toString() {
		return "§" + "167ac".charAt(ordinal());
	}
}
