// Stand-in for the Bukkit API's PlayerCommandPreprocessEvent, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
	final String message;

	public PlayerCommandPreprocessEvent(Player who, String message) {
		super(who);
		this.message = message;
	}

	/** The whole typed line, with its "/". */
	public String getMessage() {
		return message;
	}
}
