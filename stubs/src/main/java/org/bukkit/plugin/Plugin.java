// Stand-in for the Bukkit server API (org.bukkit.plugin.Plugin).
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {

    String getName();

    File getDataFolder();

    void onEnable();

    void onDisable();
}
