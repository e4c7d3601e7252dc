// Stand-in for the Bukkit server API (org.bukkit.plugin.PluginManager).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
