// Stand-in for the Bukkit API's PlayerJoinEvent, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	String joinMessage;

	public PlayerJoinEvent(Player who, String joinMessage) {
		super(who);
		this.joinMessage = joinMessage;
	}

	public String getJoinMessage() {
		return joinMessage;
	}

	public void setJoinMessage(String joinMessage) {
		this.joinMessage = joinMessage;
	}
}
