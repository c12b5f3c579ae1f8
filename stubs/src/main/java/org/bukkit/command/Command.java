// Stand-in for the Bukkit API's Command and PluginCommand, not the real ones: a command of
// plugin.yml with the plug-in's executor and tab completer.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {
	final String name;
	final String usage;
	CommandExecutor executor;
	TabCompleter completer;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	/** An executor that returns false makes the sender get the usage of plugin.yml, where it gives one. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor != null && executor.onCommand(sender, this, label, args);
		if (!done && usage != null) sender.sendMessage(usage.replace("<command>", label));
		return done;
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return completer == null ? new ArrayList<>() : completer.onTabComplete(sender, this, alias, args);
	}
}
