// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
// Every event of the stand-in can be cancelled; the server honours that once the handlers have run.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
