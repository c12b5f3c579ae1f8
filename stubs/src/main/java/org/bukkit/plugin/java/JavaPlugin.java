// Stand-in for the Bukkit API's JavaPlugin, not the real one: the plug-in's main class, given the
// server and the commands of its plugin.yml when the server loads it.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	Server server;
	PluginDescriptionFile description;
	final Map<String, Command> commands = new HashMap<>();

	public void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		description.getCommands().forEach((name, settings) -> commands.put(name.toLowerCase(),
				new Command(name, settings == null ? null : (String) settings.get("usage"))));
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
