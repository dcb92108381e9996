// Stand-in for a Bukkit server: runs the plug-in for players on the console.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class here, whereas Bukkit's Server is an interface, and it is driven by text lines.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final JavaPlugin plugin;
	private Sign sign;

	public Server() throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void broadcastMessage(String message) {
		for (Player player : players.values())
			player.sendMessage(message);
	}

	/**
	 * Not part of Bukkit: takes "name action", creates the player on first mention, and turns op,
	 * perm, /command, sign and click actions into the matching events.
	 */
	public void handle(String line) throws Exception {
		String[] words = line.split(" ", 2);
		Player player = players.computeIfAbsent(words[0], Player::new);
		String action = words.length > 1 ? words[1] : "";
		if (action.equals("op")) {
			player.setOp(true);
		} else if (action.startsWith("perm ")) {
			player.addPermission(action.substring(5));
		} else if (action.startsWith("/")) {
			pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, action));
			String[] args = action.substring(1).split(" ");
			if (plugin.getDescription().getCommands().containsKey(args[0]))
				plugin.onCommand(player, new Command(args[0]), args[0], Arrays.copyOfRange(args, 1, args.length));
			else
				player.sendMessage("Unknown command.");
		} else if (action.startsWith("sign ")) {
			String[] lines = Arrays.copyOf((action.substring(5) + "|||").split("\\|", -1), 4);
			SignChangeEvent event = new SignChangeEvent(player, lines);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				sign = new Sign(lines);
				System.out.println(player.getName() + " placed a sign: " + String.join("|", lines));
			}
		} else if (action.endsWith("click")) {
			Action click = action.equals("click") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
			pluginManager.callEvent(new PlayerInteractEvent(player, click, new Block(sign)));
			System.out.println(player.getName() + "'s inventory: " + player.getInventory());
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine();)
			server.handle(in.nextLine());
	}
}
