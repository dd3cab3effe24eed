// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * Extends only CommandSender here, whereas Bukkit's Player is also an Entity, HumanEntity and
 * more.
 */
public interface Player extends CommandSender {

	Server getServer();

	boolean hasPermission(String name);

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void setFoodLevel(int value);

	void setHealth(double health);

	double getMaxHealth();

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	void setGameMode(GameMode mode);

	void kickPlayer(String message);
}
