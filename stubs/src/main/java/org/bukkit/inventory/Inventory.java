// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.inventory;

public interface Inventory {

	void clear();
}
