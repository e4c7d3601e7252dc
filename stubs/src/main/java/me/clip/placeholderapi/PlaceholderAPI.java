// Stand-in for PlaceholderAPI with no expansions installed: the text comes back as it went in.
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {

    private PlaceholderAPI() {
    }

    public static String setPlaceholders(OfflinePlayer player, String text) {
        return text;
    }
}
