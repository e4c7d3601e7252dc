// Stand-in for the Bukkit server API (org.bukkit.Material): a few materials, an item and blocks.
package org.bukkit;

public enum Material {
    AIR(true),
    PAPER(false),
    STONE(true);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
