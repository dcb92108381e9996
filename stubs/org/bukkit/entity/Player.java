// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;

	public Player(String name) {
		super(name);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	/**
	 * Not in Bukkit, which grants permissions through attachments.
	 */
	public void addPermission(String name) {
		permissions.add(name);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
