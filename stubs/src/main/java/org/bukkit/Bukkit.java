// Stand-in for the Bukkit API, not the real one: the static entry points that the plug-in calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpMap;

public class Bukkit {
	static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Player[] getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static HelpMap getHelpMap() {
		return server.getHelpMap();
	}

	public static void reload() {
		server.reload();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
