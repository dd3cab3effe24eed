/*
 * Fills the food bar to 20, either for the sender or, given one name, for an online player.
 * dssentials.feed is needed in both cases, and feeding someone else also needs
 * dssentials.feed.other. Console senders are refused.
 */
package main.dartanman.dssentials.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if(!player.hasPermission("dssentials.feed")) {
			player.sendMessage(ChatColor.RED + ("You do not have permission to do this command"));
			return true;
		}
		if (args.length == 0) {
			// 20 is the top of the food bar; saturation is not touched.
			player.setFoodLevel(20);
			player.sendMessage(ChatColor.BLUE + ("You have been fed!"));
			return true;
		}
		else if (args.length == 1) {
			// Both permissions are required here, because players without the base permission
			// already returned above.
			if(!player.hasPermission("dssentials.feed.other")) {
				player.sendMessage(ChatColor.RED + ("You do not have permission to feed others!"));
				return true;
			}
			// The lookup only finds online players; null means no one online matched, so an
			// offline player can't be fed.
			Player targetPlayer = player.getServer().getPlayer(args[0]);
			if (targetPlayer == null) {
				player.sendMessage(ChatColor.RED + args[0] + " is not online!");
				return true;
			}
			targetPlayer.setFoodLevel(20);
			targetPlayer.sendMessage(ChatColor.BLUE + ("You have been fed!"));
			player.sendMessage(ChatColor.GREEN + ("Operation successful!"));
			return true;
		}
		else if ((args.length == 0) || (args.length == 1)) {
			player.sendMessage(ChatColor.RED + "An unexpected error has occured! Please contact ExampleDev!");
			return true;
		}
		else {
			// Two or more arguments end up at this usage hint.
			player.sendMessage(ChatColor.RED + ("Incorrect args! Try " + ChatColor.GREEN + "/feed [player]"));
			return true;
		}
	}

}
