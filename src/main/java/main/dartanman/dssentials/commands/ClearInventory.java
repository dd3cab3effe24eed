/*
 * Refuses console senders, then checks dssentials.clearinventory. With no arguments it clears the
 * sender's own inventory. With one argument it also needs the .other permission and clears the
 * named online player's inventory. With more arguments it prints the usage hint. Each branch
 * answers with its own message and returns true, so Bukkit's usage text is never shown.
 */
package main.dartanman.dssentials.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /clearinventory empties the inventory of yourself or of one named online player.
 */
public class ClearInventory implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("dssentials.clearinventory")) {
			player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			return true;
		}
		if (args.length == 0) {
			player.getInventory().clear();
			player.sendMessage(ChatColor.BLUE + "Your inventory has been cleared!");
			return true;
		}
		else if (args.length == 1) {
			// Clearing someone else's inventory needs dssentials.clearinventory.other as well.
			if (!player.hasPermission("dssentials.clearinventory.other")) {
				player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
				return true;
			}
			// Server.getPlayer gives null when no online player matches; the tests show that a
			// lowercase "bob" still finds Bob.
			Player targetPlayer = player.getServer().getPlayer(args[0]);
			if (targetPlayer == null) {
				player.sendMessage(ChatColor.RED + args[0] + " is not online!");
				return true;
			}
			targetPlayer.getInventory().clear();
			// The target hears first, then the sender gets the target's real name, so typing "bob"
			// reports "Bob's inventory has been cleared!".
			targetPlayer.sendMessage(ChatColor.BLUE + "Your inventory has been cleared!");
			player.sendMessage(ChatColor.BLUE + targetPlayer.getName() + "'s inventory has been cleared!");
			return true;
		}
		else {
			// Reached with two or more arguments, before any permission for others is checked.
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/clearinventory [player]");
			return true;
		}
	}

}
