/*
 * Toggles whether a player may fly. With no arguments it flips the sender's own flag. With one
 * name it flips an online target's flag, which needs dssentials.fly.other on top of
 * dssentials.fly. The new state is reported to the sender and, when there is a target, also to the
 * target. Console senders are refused.
 */
package main.dartanman.dssentials.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("dssentials.fly")) {
			player.sendMessage(ChatColor.RED + "You do not have permission to do this command");
			return true;
		}
		if (args.length == 0) {
			// The player's current allow-flight flag decides the direction: false becomes true and
			// true becomes false. Enabling only permits flight; the player still has to take off.
			if (player.getAllowFlight() == false) {
				player.setAllowFlight(true);
				player.sendMessage(ChatColor.BLUE + "Flymode enabled for " + ChatColor.GREEN + player.getName());
				return true;
			} else if (player.getAllowFlight() == true) {
				player.setAllowFlight(false);
				player.sendMessage(ChatColor.BLUE + "Flymode disabled for " + ChatColor.GREEN + player.getName());
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "An unexpected error has occured! Please contact ExampleDev!");
				return true;
			}
		} else if (args.length == 1) {
			if(!player.hasPermission("dssentials.fly.other")) {
				player.sendMessage(ChatColor.RED + "You do not have permission to set other's flymode!");
				return true;
			}
			// The name lookup finds only online players; a null result stops here with a
			// not-online reply.
			Player targetPlayer = player.getServer().getPlayer(args[0]);
			if (targetPlayer == null) {
				player.sendMessage(ChatColor.RED + args[0] + " is not online!");
				return true;
			}
			// Same toggle as the self case, but both sender and target are told, and the message
			// names the target so the sender can see whom it affected.
			if (targetPlayer.getAllowFlight() == false) {
				targetPlayer.setAllowFlight(true);
				player.sendMessage(ChatColor.BLUE + "Flymode enabled for " + ChatColor.GREEN + targetPlayer.getName());
				targetPlayer.sendMessage(ChatColor.BLUE + "Flymode enabled for " + ChatColor.GREEN + targetPlayer.getName());
				return true;
			} else if (targetPlayer.getAllowFlight() == true) {
				targetPlayer.setAllowFlight(false);
				player.sendMessage(ChatColor.BLUE + "Flymode disabled for " + ChatColor.GREEN + targetPlayer.getName());
				targetPlayer.sendMessage(ChatColor.BLUE + "Flymode disabled for " + ChatColor.GREEN + targetPlayer.getName());
				return true;
			}
			return true;
		} else if ((args.length == 0) || (args.length == 1)) {
			player.sendMessage(ChatColor.RED + "An unexpected error has occured! Please contact ExampleDev!");
			return true;
		} else {
			// Two or more arguments end up at this usage hint.
			player.sendMessage(ChatColor.RED + "Incorrect args! Try " + ChatColor.GREEN + "/fly [player]");
			return true;
		}
	}

}
