/*
 * Cancels chat from players whose name appears in the config's Muted list and tells them they are
 * muted.
 */
package main.dartanman.dssentials.events;

import main.dartanman.dssentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class OnChat implements Listener{

	public Main plugin;

	public OnChat(Main pl) {
		plugin = pl;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		// contains compares exact, case-sensitive names.
		if(plugin.getConfig().getStringList("Muted").contains(player.getName())) {
			player.sendMessage(ChatColor.BLUE + "You are muted!");
			event.setCancelled(true);
			return;
		}
	}
}
