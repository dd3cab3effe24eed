/*
 * Restores health to the maximum and food to 20, either for the sender or for one named online
 * player. dssentials.heal is always required, and healing someone else also requires
 * dssentials.heal.other. Console senders are refused.
 */
package main.dartanman.dssentials.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if(!player.hasPermission("dssentials.heal")) {
			player.sendMessage(ChatColor.RED + ("You do not have permission to do this command"));
			return true;
		}
		if (args.length == 0) {
			// Food is filled as well as health, so healing also does what /feed does; neither
			// command touches saturation.
			player.setFoodLevel(20);
			// getMaxHealth reads the player's current maximum, so a raised or lowered max health
			// is respected instead of a fixed 20.
			player.setHealth(player.getMaxHealth());
			player.sendMessage(ChatColor.BLUE + ("You have been healed!"));
			return true;
		}
		else if (args.length == 1) {
			if(!player.hasPermission("dssentials.heal.other")) {
				player.sendMessage(ChatColor.RED + ("You do not have permission to heal others!"));
				return true;
			}
			Player targetPlayer = player.getServer().getPlayer(args[0]);
			if (targetPlayer == null) {
				player.sendMessage(ChatColor.RED + args[0] + " is not online!");
				return true;
			}
			targetPlayer.setFoodLevel(20);
			targetPlayer.setHealth(targetPlayer.getMaxHealth());
			targetPlayer.sendMessage(ChatColor.BLUE + ("You have been healed!"));
			// The confirmation repeats args[0] as typed, which can differ from the matched
			// player's full name.
			player.sendMessage(ChatColor.BLUE + (args[0] + " has been healed!"));
			return true;
		}
		else if ((args.length == 0) || (args.length == 1)) {
			player.sendMessage(ChatColor.RED + "An unexpected error has occured! Please contact ExampleDev!");
			return true;
		}
		else {
			// Two or more arguments end up at this usage hint.
			player.sendMessage(ChatColor.RED + ("Try " + ChatColor.GREEN + "/heal [player]"));
			return true;
		}
	}

}
