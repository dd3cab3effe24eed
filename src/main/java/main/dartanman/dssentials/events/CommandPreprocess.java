/*
 * Intercepts players' command messages before the server dispatches them, turning /gms, /gmc, /gma
 * and /gmsp into game-mode changes for the sender. The permission check runs first and returns
 * early, so the mode branches below only run for permitted players.
 */
package main.dartanman.dssentials.events;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandPreprocess implements Listener{

	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		String command = event.getMessage();
		// matches needs the whole message to fit, so "/gmc extra" is not gated here and also fails
		// every equalsIgnoreCase below, passing through untouched.
		if(command.matches("(?i)/gm(s|c|a|sp)") && !player.hasPermission("dssentials.gamemode")) {
			// Cancelling stops normal dispatch of the command, which is not handled anywhere else
			// in this document.
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			return;
		}
		// Case is ignored here just as the (?i) flag ignores it in the permission pattern, so
		// "/GMS" is gated and handled alike.
		if(command.equalsIgnoreCase("/gms")) {
			event.setCancelled(true);
			player.setGameMode(GameMode.SURVIVAL);
			player.sendMessage(ChatColor.BLUE + "You are now in " + ChatColor.GREEN + "SURVIVAL MODE");
		}
		if(command.equalsIgnoreCase("/gmc")) {
			event.setCancelled(true);
			player.setGameMode(GameMode.CREATIVE);
			player.sendMessage(ChatColor.BLUE + "You are now in " + ChatColor.GREEN + "CREATIVE MODE");
		}
		if(command.equalsIgnoreCase("/gma")) {
			event.setCancelled(true);
			player.setGameMode(GameMode.ADVENTURE);
			player.sendMessage(ChatColor.BLUE + "You are now in " + ChatColor.GREEN + "ADVENTURE MODE");
		}
		if(command.equalsIgnoreCase("/gmsp")) {
			event.setCancelled(true);
			player.setGameMode(GameMode.SPECTATOR);
			player.sendMessage(ChatColor.BLUE + "You are now in " + ChatColor.GREEN + "SPECTATOR MODE");
		}
	}
}
