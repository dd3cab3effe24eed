/*
 * Teleports a player to the home stored under their name in the shared homes config, which Main
 * loads and createHome writes. It needs dssentials.home and an existing Homes.<name> section. The
 * world is looked up by its stored name, and the X, Y, Z doubles rebuild the location without yaw
 * or pitch, so the player arrives facing the default direction.
 */
package main.dartanman.dssentials.commands;

import main.dartanman.dssentials.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Home implements CommandExecutor {
	
	public Main plugin;

	public Home(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Dssentials currently does not support commands from Console. Sorry!");
			return true;
		}
		Player player = (Player) sender;
		FileConfiguration homeConfig = plugin.getHomeConfig();
	    if (!player.hasPermission("dssentials.home")) {
	      player.sendMessage(ChatColor.RED + "You do not have permission to do this command");
	      return true;
	    }
	    // A missing section means no home was ever recorded under this name, so the command stops
	    // before reading any fields.
	    if (homeConfig.getConfigurationSection("Homes." + player.getName()) == null) {
	      player.sendMessage(ChatColor.RED + "You must set a home to do /home");
	      return true;
	    }
	    // If no world with the stored name is loaded, getWorld returns null and the Location
	    // carries no world.
	    World world = Bukkit.getWorld(homeConfig.getString("Homes." + player.getName() + ".World"));
	    // getDouble returns 0 for a missing key, so a partly written entry would give a coordinate
	    // of 0.
	    double x = homeConfig.getDouble("Homes." + player.getName() + ".X");
	    double y = homeConfig.getDouble("Homes." + player.getName() + ".Y");
	    double z = homeConfig.getDouble("Homes." + player.getName() + ".Z");
	    Location loc = new Location(world, x, y, z);
	    player.teleport(loc);
	    player.sendMessage(ChatColor.BLUE + "You have teleported home!");
	    return true;
	  }
	}
