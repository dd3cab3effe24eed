/*
 * Handles /dssentials as a small menu chosen by argument count. With no arguments it prints usage
 * hints that depend on the player's permissions. One argument picks version or reload, and two
 * arguments print a help page. Only players are served, and every path returns true, so the server
 * never adds the command's usage line.
 */
package main.dartanman.dssentials.commands;

import main.dartanman.dssentials.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Dssentials implements CommandExecutor {
	
	/**
	 * Kept so the reload subcommand can reach the plugin's config.
	 */
	public Main plugin;

	public Dssentials(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		// The reload and version hints appear only for players who hold the matching permission,
		// so no one is pointed at a subcommand that would refuse them.
		if (args.length == 0) {
			player.sendMessage(ChatColor.RED + "Try " + ChatColor.GREEN + "/dssentials help [page]");
			if (player.hasPermission("dssentials.reload")) {
				player.sendMessage(ChatColor.RED + "Perhaps you want " + ChatColor.GREEN + "/dssentials reload");
			}
			if (player.hasPermission("dssentials.version")) {
				player.sendMessage(ChatColor.RED + "Or maybe " + ChatColor.GREEN + "/dssentials version");
			}
			return true;
		} else if (args.length == 1) {
			// Subcommand names are compared case-insensitively, so VERSION and Version both match.
			if (args[0].equalsIgnoreCase("version")) {
				if(!player.hasPermission("dssentials.version")) {
					player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
					return true;
				}
				// This version text is a literal, separate from the string Main logs on enable, so
				// the two must be changed together.
				player.sendMessage(ChatColor.BLUE + "Dssentials Version" + ChatColor.WHITE + ":" + ChatColor.GREEN + " 1.0.2");
				return true;
			} else if (args[0].equalsIgnoreCase("reload")) {
				if(!player.hasPermission("dssentials.reload")) {
					player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
					return true;
				}
				// Rereads config.yml from disk, so edited Rules and Muted lists reach Rules and
				// Msg, which read getConfig on every command. No confirmation is sent to the
				// player.
				plugin.reloadConfig();
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "Improper args! Try " + ChatColor.GREEN + "/dssentials help [page]");
				return true;
			}
		} else if (args.length == 2) {
			// With two arguments the first must be help; for example, "/dssentials foo 1" only
			// gets the usage hint.
			if (!args[0].equalsIgnoreCase("help")) {
				player.sendMessage(ChatColor.RED + "Improper args! Try " + ChatColor.GREEN + "/dssentials help [page]");
				return true;
			}
			// Page numbers are compared as text, so "01" is not page 1 and gets the only-2-pages
			// reply.
			if (args[1].equalsIgnoreCase("1")) {
				player.sendMessage(ChatColor.GOLD + "/broadcast" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Broadcast a message");
				player.sendMessage(ChatColor.GOLD + "/clearinventory" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Clear inventory");
				player.sendMessage(ChatColor.GOLD + "/dssentials" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "This help menu");
				player.sendMessage(ChatColor.GOLD + "/feed" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Feed a player");
				player.sendMessage(ChatColor.GOLD + "/fly" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Toggle flymode");
				player.sendMessage(ChatColor.GOLD + "/gamemode" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Change a gamemode");
				player.sendMessage(ChatColor.GOLD + "/heal" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Heal a player");
				player.sendMessage(ChatColor.GOLD + "/home" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Teleport home");
				player.sendMessage(ChatColor.GOLD + "/invsee" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Look at another player's inventory");
				player.sendMessage(ChatColor.GOLD + "/kick" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Kick a player");
				return true;
			} else if (args[1].equalsIgnoreCase("2")) {
				// Page 2 lists the remaining commands from msg to weather. A new command needs a
				// line on one of the pages, and a third page would also need the reply below
				// changed.
				player.sendMessage(ChatColor.GOLD + "/msg" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Send a player a message");
				player.sendMessage(ChatColor.GOLD + "/mute" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Mute a player");
				player.sendMessage(ChatColor.GOLD + "/ping" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Pong!");
				player.sendMessage(ChatColor.GOLD + "/rules" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "See the rules");
				player.sendMessage(ChatColor.GOLD + "/sethome" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Set your home");
				player.sendMessage(ChatColor.GOLD + "/staff" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "See the staff");
				player.sendMessage(ChatColor.GOLD + "/unmute" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Unmute a player");
				player.sendMessage(ChatColor.GOLD + "/weather" + ChatColor.GREEN + " - " + ChatColor.YELLOW + "Change the weather");
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "There are only 2 help pages!");
				return true;
			}
		}
		// Three or more arguments end up here and return with no message.
		return true;
	}
}
