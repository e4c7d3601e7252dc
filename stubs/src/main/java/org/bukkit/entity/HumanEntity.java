// Stand-in for the Bukkit server API (org.bukkit.entity.HumanEntity).
package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity, InventoryHolder {

    @Override
    PlayerInventory getInventory();

    ItemStack getItemInHand();
}
