/*
 * Checks run in a fixed order: a console sender is refused first, then the dssentials.broadcast
 * permission, then an empty argument list, and each failure answers the sender and stops there.
 * Every path returns true, so Bukkit never adds the usage text from plugin.yml.
 */
package main.dartanman.dssentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /broadcast sends the arguments, joined with spaces and with '&' colour codes turned into colours,
 * to every online player.
 */
public class Broadcast implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("dssentials.broadcast")) {
			player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			return true;
		}
		if (args.length == 0) {
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/broadcast <message>");
			return true;
		}
		// Example: the args "&aHi" and "all" join to "&aHi all", and "&a" becomes green before the
		// line goes out to everyone online.
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', String.join(" ", args)));
		return true;
	}

}
