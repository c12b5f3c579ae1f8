// Stand-in for the Bukkit API's HelpMap, not the real one: "/name" has a topic when the server or
// the plug-in knows the command.
package org.bukkit.help;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class HelpMap {
	public HelpTopic getHelpTopic(String topicName) {
		if (!topicName.startsWith("/")) return null;
		String name = topicName.substring(1).toLowerCase();
		boolean known = Server.OWN_COMMANDS.contains(name) || Bukkit.getServer().getPluginCommand(name) != null;
		return known ? new HelpTopic() : null;
	}
}
