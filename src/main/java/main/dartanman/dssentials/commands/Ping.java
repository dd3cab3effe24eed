/*
 * Replies "Pong!" to a player holding dssentials.ping and sends a refusal otherwise. It measures
 * no latency. Console senders are refused.
 */
package main.dartanman.dssentials.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ping implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		// Arguments are never read, so "/ping foo" behaves exactly like "/ping".
		if (player.hasPermission("dssentials.ping")) {
			player.sendMessage(ChatColor.BLUE + "Pong!");
			return true;
		}
		player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
		return true;
	}

}
