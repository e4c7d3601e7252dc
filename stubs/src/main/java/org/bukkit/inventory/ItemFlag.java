// Stand-in for the Bukkit server API (org.bukkit.inventory.ItemFlag).
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
