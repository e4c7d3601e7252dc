// Stand-in for the Bukkit server API (org.bukkit.event.EventPriority).
package org.bukkit.event;

public enum EventPriority {
    NORMAL
}
