// Stand-in for the Bukkit server API (org.bukkit.inventory.PlayerInventory).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
