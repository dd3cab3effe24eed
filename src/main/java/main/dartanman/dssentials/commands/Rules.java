/*
 * For players with dssentials.rules, prints a header and then each entry of the config's Rules
 * list as its own chat line. Console senders are refused.
 */
package main.dartanman.dssentials.commands;

import java.util.List;

import main.dartanman.dssentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rules implements CommandExecutor {
	
		public Main plugin;

		public Rules(Main pl) {
			plugin = pl;
		}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if (player.hasPermission("dssentials.rules")) {
			player.sendMessage(ChatColor.BLUE + "Rules" + ChatColor.WHITE + ":");
			// The list is read from config on every call, so edits show up after /dssentials
			// reload. A missing Rules key gives an empty list and only the header appears. Entries
			// are sent as stored, with no colour-code translation.
			List<String> rules = plugin.getConfig().getStringList("Rules");
			for (String rule : rules) {
				player.sendMessage(rule);
			}
			return true;
		}
		player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
		return true;
	}

}
