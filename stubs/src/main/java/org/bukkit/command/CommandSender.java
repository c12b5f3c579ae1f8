// Stand-in for the Bukkit API's CommandSender, not the real one: a named sender that prints what
// it receives. Ops hold every permission.
package org.bukkit.command;

import java.util.Collection;

public class CommandSender {
	final String name;
	final boolean op;
	final Collection<String> permissions;

	public CommandSender(String name, boolean op, Collection<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
