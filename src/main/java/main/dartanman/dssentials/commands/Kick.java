/*
 * Refuses console senders and checks dssentials.kick, then requires at least a target name and
 * looks it up among online players. The target is kicked with either the joined remaining
 * arguments or a default reason, and the sender gets a confirmation with the target's name.
 */
package main.dartanman.dssentials.commands;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /kick removes the named online player from the server, with the rest of the args as the reason.
 */
public class Kick implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("dssentials.kick")) {
			player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			return true;
		}
		if (args.length == 0) {
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/kick <player> [reason]");
			return true;
		}
		Player targetPlayer = player.getServer().getPlayer(args[0]);
		if (targetPlayer == null) {
			player.sendMessage(ChatColor.RED + args[0] + " is not online!");
			return true;
		}
		// Used when only the name is given.
		String reason = "You have been kicked!";
		if (args.length > 1) {
			// Example: args Bob, Spamming, a, lot; copyOfRange(args, 1, 4) keeps the last three,
			// which join to "Spamming a lot".
			reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		}
		targetPlayer.kickPlayer(reason);
		player.sendMessage(ChatColor.BLUE + targetPlayer.getName() + " has been kicked!");
		return true;
	}

}
