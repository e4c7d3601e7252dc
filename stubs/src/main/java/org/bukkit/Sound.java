// Stand-in for the Bukkit server API (org.bukkit.Sound): a few sound names for the config.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP,
    ENTITY_EXPERIENCE_ORB_PICKUP,
    BLOCK_NOTE_BLOCK_PLING
}
