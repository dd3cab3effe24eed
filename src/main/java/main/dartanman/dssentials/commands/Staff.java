/*
 * Handles a command that, for players holding the dssentials.staff permission, prints a heading
 * and then each string from the config's Staff list; players without it get a red denial, and
 * non-player senders get a notice instead.
 */
package main.dartanman.dssentials.commands;

import java.util.List;

import main.dartanman.dssentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Staff implements CommandExecutor {

	public Main plugin;
	
	public Staff(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("dssentials.staff")) {
				player.sendMessage(ChatColor.BLUE + "Staff" + ChatColor.WHITE + ":");
				// The list is read from the config on every call, and a missing key yields an
				// empty list, so only the heading prints.
				List<String> staff = plugin.getConfig().getStringList("Staff");
				for (String s : staff) {
			         player.sendMessage(s);
			    }
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
				// Every branch returns true, so Bukkit never shows the command's usage text, even
				// on denial.
				return true;
			}
		} else {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
	}

}
