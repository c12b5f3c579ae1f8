// Stand-in console server, not a real game server: it loads the plug-in (a jar or a classes folder
// holding plugin.yml, the first argument), enables it, lets typed lines play players until the input
// ends and then disables it. The lines are listed in README.md.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;

public class ConsoleServer {
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server(new File(args[0]));
		Bukkit.setServer(server);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				handle(server, line.stripLeading());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.disable();
	}

	static void handle(Server server, String line) {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		String[] parts = rest.split(" ", 2);
		Player player;
		switch (words[0]) {
		case "":
			break;
		case "join":
			join(server, rest.split(" "));
			break;
		case "tab":
			String[] typed = parts[1].substring(1).split(" ", -1);
			Command command = server.getPluginCommand(typed[0]);
			if ((player = player(server, parts[0])) != null) System.out.println("[tab] "
					+ (command == null ? "[]" : command.tabComplete(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length))));
			break;
		case "kick":
			if ((player = player(server, parts[0])) != null) player.kickPlayer(parts.length > 1 ? parts[1] : "");
			break;
		case "quit":
			if ((player = player(server, rest)) != null) server.quit(player);
			break;
		case "ping":
			ServerListPingEvent e = server.getPluginManager().callEvent(new ServerListPingEvent(rest, 20));
			System.out.println("[ping] motd: " + e.getMotd() + " | max players: " + e.getMaxPlayers());
			break;
		case "console":
			server.dispatchCommand(server.getConsoleSender(), rest);
			break;
		default:
			if (!words[0].endsWith(":")) {
				System.out.println("[console] lines: join, <name>: <text>, tab, kick, quit, ping, console");
			} else if ((player = player(server, words[0].substring(0, words[0].length() - 1))) != null) {
				player.chat(rest);
			}
		}
	}

	/** join <name> [op] [world=<world>] [<permission> ...] */
	static void join(Server server, String[] words) {
		boolean op = false;
		String world = "world";
		List<String> permissions = new ArrayList<>();
		for (String word : Arrays.copyOfRange(words, 1, words.length)) {
			if (word.equals("op")) op = true;
			else if (word.startsWith("world=")) world = word.substring(6);
			else permissions.add(word);
		}
		server.join(new Player(words[0], op, server.getWorld(world), permissions));
	}

	static Player player(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) System.out.println("[console] " + name + " is not online");
		return player;
	}
}
