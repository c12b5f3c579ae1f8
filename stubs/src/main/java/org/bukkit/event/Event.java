// Stand-in for the Bukkit API's Event and Cancellable, not the real ones: a cancelled event is not
// carried out by the server.
package org.bukkit.event;

public class Event {
	boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
