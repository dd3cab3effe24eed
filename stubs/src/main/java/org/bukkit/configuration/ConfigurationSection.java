// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.configuration;

public interface ConfigurationSection {
}
