// Stand-in for the Bukkit server API (org.bukkit.event.player.PlayerQuitEvent).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

    public PlayerQuitEvent(Player who) {
        super(who);
    }
}
