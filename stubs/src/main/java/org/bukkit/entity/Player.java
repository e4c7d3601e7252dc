// Stand-in for the Bukkit server API (org.bukkit.entity.Player).
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;

public interface Player extends HumanEntity, OfflinePlayer {

    String getDisplayName();

    int getLevel();

    void setLevel(int level);

    void giveExp(int amount);

    void sendTitle(String title, String subtitle);

    void playSound(Entity entity, Sound sound, float volume, float pitch);

    Spigot spigot();

    class Spigot {

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
