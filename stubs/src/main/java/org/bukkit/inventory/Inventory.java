// Stand-in for the Bukkit server API (org.bukkit.inventory.Inventory).
package org.bukkit.inventory;

public interface Inventory {

    int firstEmpty();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
