/*
 * Runs the plug-in named in plugin.yml inside a console-driven Server and checks the text it
 * prints. The constructor points System.out at an in-memory buffer before building the Server, so
 * the enable message is captured too. run clears the buffer, feeds each line to Server.handle as
 * "player action" and returns only what those lines printed. Each test gets its own instance, so
 * players, permissions and the last placed sign carry over between run calls only within one test.
 */
package me.viktor.skypvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server;

	public MainTest() throws Exception {
		// This must come before new Server(), whose constructor calls onEnable; autoflush sends
		// each println straight into the buffer.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.handle(line);
		return out.toString("UTF-8");
	}

	@Test
	public void enablePrintsThePluginYml() throws Exception {
		// No run call has reset the buffer yet, so it still holds the enable output.
		assertTrue(out.toString("UTF-8").contains("§aSkypvp betoltott by [viktor] verzio: 1.0"));
	}

	@Test
	public void afkIsBroadcast() throws Exception {
		assertTrue(run("Bob op", "Alice /afk").contains("Bob <- §7Alice elment a géptől..."));
		String back = run("Alice /afk off");
		assertTrue(back.contains("Bob <- §7Alice visszajött..."));
		assertFalse(back.contains("elment"));
	}

	@Test
	public void signColoursNeedThePermission() throws Exception {
		assertTrue(run("Bob perm tabla.szinek", "Bob sign &4Hi && bye").contains("sign: §4Hi & bye|||"));
		// Carl lacks tabla.szinek, so his text stays as typed; the trailing "|||" is the three
		// blank lines the Server pads to.
		assertTrue(run("Carl sign &4Hi && bye").contains("sign: &4Hi && bye|||"));
	}

	@Test
	public void headerSignIsForOpsOnly() throws Exception {
		assertTrue(run("Bob op", "Bob sign [Skypvp]|x").contains("sign: §1[Skypvp]|x|Kattints ide|a csomaghoz!"));
		String denied = run("Carl sign [Skypvp]|x");
		assertTrue(denied.contains("Carl <- §cCsak az admin hasznalhatja!"));
		assertFalse(denied.contains("sign:"));
	}

	@Test
	public void kitsNeedTheirPermission() throws Exception {
		String kezdo = run("Bob op", "Bob sign [Skypvp]|&1kezdő", "Carl click");
		assertTrue(kezdo.contains("Carl <- §6Csomagrendszer:"));
		assertTrue(kezdo.contains("Carl's inventory: [WOOD_SWORD x1, ARROW x16, BOW x1, APPLE x10]"));
		for (String kit : new String[] { "zsoldos", "íjász", "lovag" }) {
			assertFalse(run("Bob sign [Skypvp]|&1" + kit, "Carl click").contains("kitet"));
			// Permission names drop the accents, so íjász needs kit.ijasz; leftclick uses the sign
			// Bob just placed.
			assertTrue(run("Carl perm kit." + kit.replace('í', 'i').replace('á', 'a'), "Carl leftclick").contains(kit + " kitet!"));
		}
	}

	@Test
	public void reportReachesItsReaders() throws Exception {
		// ConsoleHandler keeps the System.err it finds when it is built, so the redirect must come
		// first.
		System.setErr(System.out);
		Logger.getLogger("Skypvp").addHandler(new ConsoleHandler());
		String reason = run("Bob perm hackerreport.getreport", "Dave perm kit.lovag", "Alice /report Bob fly hack");
		assertTrue(reason.contains("INFO: Alice Has Reported Bob For \"fly hack\""));
		assertTrue(reason.contains("Bob <- §4[Help kéne b+] Alice§f jelentette §4Bob§f játékost §4fly hack§f indokkal"));
		// Dave lacks hackerreport.getreport, so he receives nothing.
		assertFalse(reason.contains("Dave <-"));
		assertTrue(run("Alice /report Bob").contains("Bob <- §4[Help kéne b+] Alice§f jelentette §4Bob§f játékost indok nélkül."));
		assertTrue(run("Alice /report").contains("Alice <- Too Litle Arguments!"));
	}
}
