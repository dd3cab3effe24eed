// Stand-in for the Bukkit server API, written for this project.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	Player getPlayer(String name);

	World getWorld(String name);

	int broadcastMessage(String message);

	PluginManager getPluginManager();
}
