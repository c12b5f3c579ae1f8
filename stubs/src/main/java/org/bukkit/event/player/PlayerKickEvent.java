// Stand-in for the Bukkit API's PlayerKickEvent, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent extends PlayerEvent {
	String reason;

	public PlayerKickEvent(Player who, String reason) {
		super(who);
		this.reason = reason;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
