// Stand-in for a player on a Minecraft server, written for this project.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/** A player's state; each message and each change is printed through the server. */
public class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final PlayerInventory inventory = new Items();
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private boolean allowFlight;
	private GameMode gameMode = GameMode.SURVIVAL;
	boolean op;
	boolean online;
	/** Permissions granted one by one, as a permissions plug-in would; tests set them. */
	public final Set<String> permissions = new HashSet<String>();

	StandInPlayer(StandInServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	private class Items implements PlayerInventory {
		String owner() {
			return name;
		}

		@Override
		public void clear() {
			server.print("* " + name + "'s inventory cleared");
		}
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public StandInServer getServer() {
		return server;
	}

	/** True for an operator, the default for a permission that no plug-in declares. */
	@Override
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		// Always succeeds here, while Bukkit fires PlayerTeleportEvent and returns false when it
		// is cancelled.
		location = to;
		server.print("* " + name + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
		return true;
	}

	@Override
	public void setFoodLevel(int value) {
		foodLevel = value;
		server.print("* " + name + " food " + value);
	}

	@Override
	public void setHealth(double value) {
		// Any value is taken; CraftBukkit rejects health outside zero to maximum.
		health = value;
		server.print("* " + name + " health " + value);
	}

	@Override
	public double getMaxHealth() {
		// Fixed at 20; a real player's maximum follows its max-health attribute.
		return 20;
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		server.print("* " + name + " flight " + (flight ? "allowed" : "not allowed"));
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory opened) {
		// Only a StandInPlayer's inventory passes this cast; Bukkit opens any inventory.
		server.print("* " + name + " opened the inventory of " + ((Items) opened).owner());
		return new InventoryView() {
		};
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
		server.print("* " + name + " game mode " + mode);
	}

	@Override
	public void kickPlayer(String message) {
		online = false;
		server.print("* " + name + " kicked: " + message);
	}
}
