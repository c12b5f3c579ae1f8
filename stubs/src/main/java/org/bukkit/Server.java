// Stand-in for a Bukkit game server, not the real one: it keeps the online players, loads the
// plug-in from its plugin.yml with a class loader of its own, passes events and commands to it and
// prints what a player receives or what the server does.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	/** The server's own commands, aliases included. */
	public static final List<String> OWN_COMMANDS = Arrays.asList("help", "?", "plugins", "pl", "reload", "rl", "gamemode", "gm", "say", "playsound");

	final File pluginFile;
	final List<Player> players = new ArrayList<>();
	final Map<String, World> worlds = new HashMap<>();
	final CommandSender console = new CommandSender("CONSOLE", true, new ArrayList<>());
	final HelpMap helpMap = new HelpMap();
	PluginManager pluginManager;
	JavaPlugin plugin;

	public Server(File pluginFile) {
		this.pluginFile = pluginFile;
	}

	/** Loads the plug-in with fresh classes, from its jar or classes folder, and enables it. */
	public void enable() throws Exception {
		pluginManager = new PluginManager();
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public void reload() {
		System.out.println("[server] reload");
		disable();
		try {
			enable();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public HelpMap getHelpMap() {
		return helpMap;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Command getPluginCommand(String name) {
		return plugin.getCommand(name);
	}

	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			// Only an exact, case-insensitive name matches here, whereas Bukkit's getPlayer also
			// accepts the start of a name.
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public void join(Player player) {
		players.add(player);
		PlayerJoinEvent e = pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game"));
		if (e.getJoinMessage() != null) System.out.println("[join] " + e.getJoinMessage());
	}

	public void quit(Player player) {
		PlayerQuitEvent e = pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
		players.remove(player);
		if (e.getQuitMessage() != null) System.out.println("[quit] " + e.getQuitMessage());
	}

	public void kick(Player player, String reason) {
		PlayerKickEvent e = pluginManager.callEvent(new PlayerKickEvent(player, reason));
		if (e.isCancelled()) return;
		System.out.println("[kick] " + player.getName() + ": " + e.getReason());
		quit(player);
	}

	/** A "/" line is the player's command, anything else is chat. */
	public void chat(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent e = pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, text));
			if (!e.isCancelled()) dispatchCommand(player, e.getMessage().substring(1));
		} else {
			AsyncPlayerChatEvent e = pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
			if (e.isCancelled()) return;
			// Every online player gets the line, whereas Bukkit sends it only to the event's
			// recipients.
			String line = String.format(e.getFormat(), player.getDisplayName(), e.getMessage());
			for (Player recipient : getOnlinePlayers()) {
				recipient.sendMessage(line);
			}
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		Command command = getPluginCommand(label);
		if (command != null) return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		if (!OWN_COMMANDS.contains(label)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// The server's own commands are only printed, not run, except that labels starting with r
		// (reload, rl) reload the plug-in; Bukkit runs each of them.
		System.out.println("[server] " + sender.getName() + " runs the server's /" + commandLine);
		if (label.startsWith("r")) reload();
		return true;
	}
}
