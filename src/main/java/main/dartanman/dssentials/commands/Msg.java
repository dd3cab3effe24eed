/*
 * Sends a private message. The first argument names an online recipient and the remaining
 * arguments form the text. Checks run in this order: muted players (names in the config's Muted
 * list) are refused, then the argument count is checked, then dssentials.msg.
 */
package main.dartanman.dssentials.commands;

import main.dartanman.dssentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Msg implements CommandExecutor {
	
	public Main plugin;

	public Msg(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			// Returning false also makes the server print the command's usage from the plugin
			// description.
			return false;
		}
		Player player = (Player) sender;
		// The Muted list is read from the loaded config on every call, so a change after a reload
		// applies to the next message.
		if (plugin.getConfig().getStringList("Muted").contains(player.getName())) {
			player.sendMessage(ChatColor.BLUE + "You are muted!");
			return true;
		}
		if (args.length == 0) {
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/msg <player> <message>");
			return true;
		}
		else if (args.length == 1) {
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/msg <player> <message>");
			return true;
		}
		else if (!player.hasPermission("dssentials.msg")) {
			player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			return true;
		}
		else if (player.hasPermission("dssentials.msg")) {
			Player target = Bukkit.getPlayer(args[0]);
			if (null != target) {
				String message = "";
				// The loop starts at index 1 to skip the recipient and adds a space after each
				// word; for example, ["Alex","hi","there"] gives "hi there ".
				for (int i = 1; i != args.length; i++) {
					message += args[i] + " ";
				}
				// Only the recipient's copy has & colour codes translated, so "&ahi" shows green
				// to the recipient but raw to the sender.
				target.sendMessage("[" + sender.getName() + " -> " + "me] " + ChatColor.translateAlternateColorCodes('&', message));
				player.sendMessage("[me -> " + target.getName() + "] " + message);
				return true;
			} else if (target == null) {
					player.sendMessage(ChatColor.RED + args[0] + " is not online!");
					return true;
			}
		}
		return false;
	}

}
