// Stand-in for the Bukkit server API (org.bukkit.Server): only the members this project and the stand-in server use.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    int broadcastMessage(String message);

    ConsoleCommandSender getConsoleSender();

    boolean dispatchCommand(CommandSender sender, String commandLine);
}
