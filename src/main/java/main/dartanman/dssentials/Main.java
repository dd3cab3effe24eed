/*
 * Starts the plugin. On enable it writes the default config to disk and loads the per-player home
 * store from homes.yml into the shared homes object. It then binds each command name to an
 * executor and registers two listeners. Executors that need the config or the homes receive this
 * instance. Homes is only filled once createFiles has run, so that load must stay ahead of
 * anything that could read it. Home reads the store, and createHome writes it and saves the whole
 * file after every change.
 */
package main.dartanman.dssentials;

import java.io.File;
import java.io.IOException;

import main.dartanman.dssentials.commands.Broadcast;
import main.dartanman.dssentials.commands.ClearInventory;
import main.dartanman.dssentials.commands.Dssentials;
import main.dartanman.dssentials.commands.Feed;
import main.dartanman.dssentials.commands.Fly;
import main.dartanman.dssentials.commands.Gamemode;
import main.dartanman.dssentials.commands.Heal;
import main.dartanman.dssentials.commands.Home;
import main.dartanman.dssentials.commands.Invsee;
import main.dartanman.dssentials.commands.Kick;
import main.dartanman.dssentials.commands.Msg;
import main.dartanman.dssentials.commands.MuteUnmute;
import main.dartanman.dssentials.commands.Ping;
import main.dartanman.dssentials.commands.Rules;
import main.dartanman.dssentials.commands.Sethome;
import main.dartanman.dssentials.commands.Staff;
import main.dartanman.dssentials.commands.Weather;
import main.dartanman.dssentials.events.CommandPreprocess;
import main.dartanman.dssentials.events.OnChat;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * In-memory copy of homes.yml. It stays empty until createFiles loads it, and getHomeConfig
	 * hands out this same object, so its current contents are what saveHomeConfig writes out.
	 */
	public FileConfiguration homes = new YamlConfiguration();

	@Override
	public void onEnable() {
		String ver = "v1.0.2";
		getLogger().info("Attempting to enable Dssentials " + ver + " by ExampleDev");
		// copyDefaults merges the defaults bundled with the plugin into the live config, and
		// saveConfig writes the merged result to config.yml.
		getConfig().options().copyDefaults(true);
		saveConfig();
		createFiles();
		getCommand("broadcast").setExecutor(new Broadcast());
		getCommand("clearinventory").setExecutor(new ClearInventory());
		getCommand("dssentials").setExecutor(new Dssentials(this));
		getCommand("feed").setExecutor(new Feed());
		getCommand("fly").setExecutor(new Fly());
		getCommand("gamemode").setExecutor(new Gamemode());
		getCommand("heal").setExecutor(new Heal());
		getCommand("home").setExecutor(new Home(this));
		getCommand("invsee").setExecutor(new Invsee());
		getCommand("kick").setExecutor(new Kick());
		getCommand("msg").setExecutor(new Msg(this));
		// mute and unmute are both bound to MuteUnmute, each as a separate instance.
		getCommand("mute").setExecutor(new MuteUnmute(this));
		getCommand("ping").setExecutor(new Ping());
		getCommand("rules").setExecutor(new Rules(this));
		getCommand("sethome").setExecutor(new Sethome(this));
		getCommand("staff").setExecutor(new Staff(this));
		getCommand("unmute").setExecutor(new MuteUnmute(this));
		getCommand("weather").setExecutor(new Weather());
		getServer().getPluginManager().registerEvents(new CommandPreprocess(), this);
		getServer().getPluginManager().registerEvents(new OnChat(this), this);
	}

	@Override
	public void onDisable() {
		getLogger().info("Dssentials v1.0.2 by ExampleDev has been disabled!");
	}
	
	public FileConfiguration getHomeConfig() {
	    return homes;
	}
	
	/**
	 * Rebuilds the file path on each call and writes the entire homes config. An IOException is
	 * only printed, so after a failed save the changes exist in memory only.
	 */
	public void saveHomeConfig() {
		File homesFile = new File(this.getDataFolder(), "homes.yml");
		
		try {
			getHomeConfig().save(homesFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * On first run it creates the data folder and copies the bundled homes.yml into it, then loads
	 * the file into homes. A load failure is only printed, and homes keeps its previous contents,
	 * which are empty on first start.
	 */
	private void createFiles() {
		// homes
		File homesFile = new File(this.getDataFolder(), "homes.yml");
		if (!homesFile.exists()) {
			homesFile.getParentFile().mkdirs();
			saveResource("homes.yml", false);
		}
		try {
			homes.load(homesFile);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the player's world name and X/Y/Z under Homes.<player name>, overwriting any earlier
	 * home, so each name holds one home and yaw and pitch are not kept. For example, Alex at
	 * (10.5, 64.0, -3.2) in "world" gives Homes.Alex.World=world, Homes.Alex.X=10.5, and so on.
	 * The file is saved straight away.
	 */
	public void createHome(Player player) {
		String homename = player.getName();
	    getHomeConfig().set("Homes." + homename + ".World", player.getLocation().getWorld().getName());
	    getHomeConfig().set("Homes." + homename + ".X", player.getLocation().getX());
	    getHomeConfig().set("Homes." + homename + ".Y", player.getLocation().getY());
	    getHomeConfig().set("Homes." + homename + ".Z", player.getLocation().getZ());
	    saveHomeConfig();
	    player.sendMessage(ChatColor.BLUE + "Home set!");
	}

}
