/*
 * A Bukkit plugin that registers itself as an event listener on enable. It handles an /afk chat
 * broadcast, admin-only "[Skypvp]" kit signs, sign clicks that hand out item kits, colour codes on
 * sign text and a /report command. Sign creation and clicking work as a pair: onCreateSign writes
 * a dark-blue "[Skypvp]" header, and onClickSign matches sign lines against dark-blue strings.
 * Both sign-change handlers see the same SignChangeEvent, and the MONITOR one runs after the
 * colour-code one.
 */
package me.viktor.skypvp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		// read the info
		PluginManager pm = this.getServer().getPluginManager();
		PluginDescriptionFile pdfFile=this.getDescription();
		System.out.println(ChatColor.GREEN + pdfFile.getName()  + " betoltott" + " by " + pdfFile.getAuthors()
		           + " verzio: " + pdfFile.getVersion());
		
		//register events
		pm.registerEvents(this, this);
	}

	
	
	
	
	
	//listeners
	
	public boolean isAFK;
	
	/**
	 * Both the check and the isAFK flag see the raw command line before any command runs. The flag
	 * is a single field for the whole plugin, so the last player to send /afk or /afk off decides
	 * its value.
	 */
	@EventHandler
	public void onPlayCommand(PlayerCommandPreprocessEvent e) {
		String msg = e.getMessage();
		Player p=e.getPlayer();
		// The message includes the slash and all arguments, so only the /afk command matches.
		// The "afk off" exclusion keeps both broadcasts from firing for one command.
		if((msg + " ").startsWith("/afk ") && !msg.startsWith("/afk off")){
			isAFK=true;
			Bukkit.broadcastMessage(ChatColor.GRAY + p.getName() + " elment a géptől...");
		}
		if(msg.startsWith("/afk off")){
			isAFK=false;
			Bukkit.broadcastMessage(ChatColor.GRAY  + p.getName() + " visszajött...");
		}
		}
	

	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onCreateSign(SignChangeEvent e) {
		// MONITOR runs after every other handler, so a cancel from an earlier handler is respected
		// for non-ops, while ops are still processed.
		if (e.isCancelled() && !e.getPlayer().isOp()) {
			return;
		}
		String[] lines = e.getLines();
		// A header that doesn't match, ignoring case, leaves the sign as an ordinary sign.
		if (lines[0] == null)
			return;
		if (!lines[0].equalsIgnoreCase("[Skypvp]"))
			return;

		// Only ops may place a kit sign; anyone else has the placement cancelled and gets a
		// message.
		if (!e.getPlayer().isOp()) {
			e.getPlayer().sendMessage(ChatColor.RED + "Csak az admin hasznalhatja!");
			e.setCancelled(true);

			return;
		}

		// Clears any cancel set by an earlier handler, so an op's sign is always placed.
		e.setCancelled(false);

		e.setLine(0, ChatColor.DARK_BLUE + "[Skypvp]");
		e.setLine(1, e.getLine(1));
		e.setLine(2, "Kattints ide");
		e.setLine(3, "a csomaghoz!");
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClickSign(PlayerInteractEvent e) {
		// Only block clicks pass, so getClickedBlock below has a block to read.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK
				&& e.getAction() != Action.LEFT_CLICK_BLOCK)
			return;
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(0).contentEquals(ChatColor.DARK_BLUE + "[Skypvp]")) {
				Player p = e.getPlayer();
				p.sendMessage(ChatColor.GOLD + "Csomagrendszer:");
			}

		}
		
		//kezdo kit 
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			// The starter kit needs no permission; the other kits each check their own permission
			// node.
			if (s.getLine(1).contentEquals(ChatColor.DARK_BLUE + "kezdő")) {
				Player p = e.getPlayer();
				PlayerInventory pi =p.getInventory();

				p.sendMessage(ChatColor.GOLD + "Megkaptad a kezdő kitet!");
				pi.addItem(new ItemStack(Material.WOOD_SWORD,1));
			    pi.addItem(new ItemStack(Material.ARROW,16));
				pi.addItem(new ItemStack(Material.BOW,1));
				pi.addItem(new ItemStack(Material.APPLE,10));
			}

		}
		
		//zsoldos kit
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(1).contentEquals(ChatColor.DARK_BLUE + "zsoldos")&& e.getPlayer().hasPermission("kit.zsoldos")) {
				Player p = e.getPlayer();
				PlayerInventory pi =p.getInventory();

				p.sendMessage(ChatColor.GOLD + "Megkaptad a zsoldos kitet!");
				pi.addItem(new ItemStack(Material.IRON_SWORD,1));
			    pi.addItem(new ItemStack(Material.ARROW,16));
				pi.addItem(new ItemStack(Material.BOW,1));
				pi.addItem(new ItemStack(Material.APPLE,10));
				pi.addItem(new ItemStack(Material.DIAMOND_LEGGINGS));
			

				

			}

		}
		
		
		//ijasz kit
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(1).contentEquals(ChatColor.DARK_BLUE + "íjász")&& e.getPlayer().hasPermission("kit.ijasz")) {
				Player p = e.getPlayer();
				PlayerInventory pi =p.getInventory();

				p.sendMessage(ChatColor.GOLD + "Megkaptad az íjász kitet!");
				pi.addItem(new ItemStack(Material.STONE_SWORD,1));
			    pi.addItem(new ItemStack(Material.ARROW,32));
				pi.addItem(new ItemStack(Material.BOW,1));
				pi.addItem(new ItemStack(Material.APPLE,5));
				pi.addItem(new ItemStack(Material.BAKED_POTATO,10));
	
				

			}

		}
		
		//lovag kit
		if (e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(1).contentEquals(ChatColor.DARK_BLUE + "lovag")&& e.getPlayer().hasPermission("kit.lovag")) {
				Player p = e.getPlayer();
				PlayerInventory pi =p.getInventory();

				p.sendMessage(ChatColor.GOLD + "Megkaptad a lovag kitet!");
				pi.addItem(new ItemStack(Material.DIAMOND_HELMET,1));
			    pi.addItem(new ItemStack(Material.DIAMOND_CHESTPLATE,1));
				pi.addItem(new ItemStack(Material.DIAMOND_LEGGINGS,1));
				pi.addItem(new ItemStack(Material.DIAMOND_SWORD,1));
				pi.addItem(new ItemStack(Material.BAKED_POTATO,20));
				
				

			}

		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("report")) {
			if (args.length >= 1) {
				String ReportName = args[0];
				String ReportReson = "";
				// Joins args[1] onward with single spaces, e.g. ["Bob","fly","hack"] gives the
				// name "Bob" and the reason "fly hack".
				for (int i = 1; i <= args.length - 1; i++) {
					ReportReson = ReportReson + args[i];
					if (i != args.length - 1) {
						ReportReson = ReportReson + " ";
					}
				}
				getLogger().info(
						"" + sender.getName() + " Has Reported " + ReportName
								+ " For \"" + ReportReson + "\"");
				// Each online player with this permission receives the report.
				for (Player player : getServer().getOnlinePlayers()) {

					if (player.hasPermission("hackerreport.getreport")) {
						
						// With no reason words, the variable still holds the "" literal it started
						// as, so this identity test picks the no-reason message.
						if (ReportReson != "") {
							player.sendMessage("§4[Help kéne b+] " + sender.getName()
									+ "§f jelentette §4" + ReportName
									+ "§f játékost §4" + ReportReson
									+ "§f indokkal");
						}else{
							player.sendMessage("§4[Help kéne b+] " + sender.getName()
									+ "§f jelentette §4" + ReportName
									+ "§f játékost indok nélkül.");
						}


					}
				}
				return true;
			} else {
				// Reached only when no player name was given; the command is still reported as
				// handled.
				sender.sendMessage("Too Litle Arguments!");
			}
			return true;
		}

		// Returning false for other commands lets Bukkit show their usage text.
		return false;

	}
	@EventHandler

	
	public void onSignChange(SignChangeEvent event){
		
		Player player = event.getPlayer();
		
		if (!player.hasPermission("tabla.szinek")) return;

		// All four sign lines are rewritten. "&" becomes "§" first, then "§§" becomes "&", so "&&"
		// ends up as a literal "&"; e.g. "a&&b" gives "a§§b" and then "a&b", while "&4x" gives
		// "§4x".
		for (int i=0; i<=3;i++){
			String linie = event.getLine(i);
			
			linie = linie.replace("&", "§");
			linie = linie.replace("§§", "&");
			
			event.setLine(i, linie);
		}
		
	}
	

	

	public class AntiPluginListener implements Listener {
	
    

	}

}
