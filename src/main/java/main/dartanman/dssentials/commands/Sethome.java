/*
 * Checks dssentials.sethome and passes the player to Main.createHome, which records the current
 * location under the player's name, saves homes.yml and confirms. Any arguments are ignored, and
 * setting a home again replaces the old one.
 */
package main.dartanman.dssentials.commands;

import main.dartanman.dssentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sethome implements CommandExecutor {
	
	public Main plugin;

	public Sethome(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
	    if (!player.hasPermission("dssentials.sethome")) {
	      player.sendMessage(ChatColor.RED + "You do not have permission to do this command");
	      return true;
	    }
	    plugin.createHome(player);
	    return true;
	}

}
