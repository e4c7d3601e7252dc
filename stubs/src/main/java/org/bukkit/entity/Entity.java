// Stand-in for the Bukkit server API (org.bukkit.entity.Entity).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

    Location getLocation();

    World getWorld();

    UUID getUniqueId();
}
