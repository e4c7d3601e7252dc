// Stand-in for the Bukkit server API (org.bukkit.enchantments.Enchantment).
package org.bukkit.enchantments;

public abstract class Enchantment {

    public static final Enchantment LUCK = new Enchantment() {
    };
}
