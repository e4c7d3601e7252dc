// Stand-in for the Bukkit server API (org.bukkit.event.player.PlayerJoinEvent).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(Player who) {
        super(who);
    }
}
