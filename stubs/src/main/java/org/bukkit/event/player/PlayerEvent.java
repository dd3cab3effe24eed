// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The player, message and cancelled flag that the two player events here share. */
public abstract class PlayerEvent {

	private final Player player;
	private final String message;
	private boolean cancelled;

	protected PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
