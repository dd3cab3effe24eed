/*
 * Refuses console senders and checks dssentials.gamemode, then searches the GameMode constants for
 * one whose name equals the single argument, ignoring case. If the argument is missing, extra or
 * unknown, mode stays null and only the hint is printed.
 */
package main.dartanman.dssentials.commands;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /gamemode sets your game mode to the one named, in any case, and answers as /gms, /gmc, /gma and
 * /gmsp do.
 */
public class Gamemode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("dssentials.gamemode")) {
			player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			return true;
		}
		GameMode mode = null;
		// The argument count is tested inside the loop, so with zero or two or more args no
		// constant can match. Example: "Creative" matches CREATIVE.
		for (GameMode gameMode : GameMode.values()) {
			if (args.length == 1 && gameMode.name().equalsIgnoreCase(args[0])) {
				mode = gameMode;
			}
		}
		if (mode == null) {
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/gamemode <survival|creative|adventure|spectator>");
			return true;
		}
		player.setGameMode(mode);
		// The mode prints as its constant name, giving for example "CREATIVE MODE".
		player.sendMessage(ChatColor.BLUE + "You are now in " + ChatColor.GREEN + mode + " MODE");
		return true;
	}

}
