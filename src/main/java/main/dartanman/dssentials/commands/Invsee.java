/*
 * Opens another online player's inventory in the sender's view. It needs dssentials.invsee and
 * exactly one player name. Console senders are refused.
 */
package main.dartanman.dssentials.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invsee implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		// A player without the permission skips this whole block and gets the refusal at the end.
		if (player.hasPermission("dssentials.invsee")) {
			// Zero, two or more arguments get the usage hint instead.
			if (!(args.length == 1)) {
				player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/invsee <player>");
				return true;
			}
			if ((args.length == 1) && (player.hasPermission("dssentials.invsee"))) {
				Player targetPlayer = player.getServer().getPlayer(args[0]);
				if (targetPlayer == null) {
					player.sendMessage(ChatColor.RED + args[0] + " is not online!");
					return true;
				}
				// The view shows the target's own inventory object, so items moved in it change
				// the target's actual inventory.
				player.openInventory(targetPlayer.getInventory());
				return true;
			}
		}
		player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
		return true;
	}

}
