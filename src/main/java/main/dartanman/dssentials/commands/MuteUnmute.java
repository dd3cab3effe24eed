package main.dartanman.dssentials.commands;

import java.util.List;

import main.dartanman.dssentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /mute and /unmute add a player's name to or take it from the "Muted" list in config.yml, which
 * OnChat and Msg read.
 */
public class MuteUnmute implements CommandExecutor {

	public Main plugin;

	public MuteUnmute(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		// Main gives /mute and /unmute each an instance of this class, so the command's name
		// tells them apart.
		String command = cmd.getName().toLowerCase();
		// Any name but "mute" is handled as an unmute.
		boolean mute = command.equals("mute");
		// The node follows the command name, so muting and unmuting need dssentials.mute and
		// dssentials.unmute separately.
		if (!player.hasPermission("dssentials." + command)) {
			player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
			return true;
		}
		if (args.length != 1) {
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/" + command + " <player>");
			return true;
		}
		Player targetPlayer = player.getServer().getPlayer(args[0]);
		if (targetPlayer == null) {
			player.sendMessage(ChatColor.RED + args[0] + " is not online!");
			return true;
		}
		// Edits reach the config only through the set below, and saveConfig writes them to
		// config.yml, so the list is kept on disk.
		List<String> muted = plugin.getConfig().getStringList("Muted");
		// True when nothing would change: muting a listed name or unmuting one not listed. This
		// also keeps a name from being listed twice.
		if (muted.contains(targetPlayer.getName()) == mute) {
			player.sendMessage(ChatColor.RED + targetPlayer.getName() + (mute ? " is already muted!" : " is not muted!"));
			return true;
		}
		if (mute) {
			// The target's own name is stored, so "/mute bob" lists "Bob".
			muted.add(targetPlayer.getName());
		} else {
			muted.remove(targetPlayer.getName());
		}
		plugin.getConfig().set("Muted", muted);
		plugin.saveConfig();
		player.sendMessage(ChatColor.BLUE + targetPlayer.getName() + (mute ? " has been muted!" : " has been unmuted!"));
		return true;
	}

}
