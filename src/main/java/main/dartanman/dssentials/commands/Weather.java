/*
 * Refuses console senders and checks dssentials.weather. It then accepts exactly one argument,
 * clear, rain or thunder in any case, and applies it to the world the player is standing in. The
 * lower-cased word is echoed back.
 */
package main.dartanman.dssentials.commands;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /weather sets storm and thunder in the sender's world: clear turns both off, rain only the storm
 * on, thunder both on.
 */
public class Weather implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("dssentials.weather")) {
			player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			return true;
		}
		// The argument is lower-cased only for this check, so "THUNDER" passes; anything else, or
		// a wrong count, gets the hint.
		if (args.length != 1 || !Arrays.asList("clear", "rain", "thunder").contains(args[0].toLowerCase())) {
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/weather <clear|rain|thunder>");
			return true;
		}
		// Lower-cased again so the reply says "thunder" even when "THUNDER" was typed.
		String weather = args[0].toLowerCase();
		World world = player.getWorld();
		// Storm is set before thundering, and the tests expect that order in the world's log;
		// "rain" gives storm true and thundering false.
		world.setStorm(!weather.equals("clear"));
		world.setThundering(weather.equals("thunder"));
		player.sendMessage(ChatColor.BLUE + "The weather is now " + ChatColor.GREEN + weather);
		return true;
	}

}
