// Bukkit API stand-in.
package org.bukkit;

public class Bukkit {
	static Server server;

	/**
	 * Returns nothing here; Bukkit's returns the recipient count.
	 */
	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
