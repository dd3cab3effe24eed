// Stand-in for the Bukkit server API, written for this project.
package org.bukkit;

public interface World {

	String getName();

	void setStorm(boolean hasStorm);

	void setThundering(boolean thundering);
}
