// Stand-in server (not Bukkit): a player, who prints what they are sent; their UUID is the
// offline-mode one, so Bukkit.getOfflinePlayer(name) and the Player agree.
package standin;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {

    private final String name;
    private final UUID uuid;
    private final PrintStream out;
    final Location location;
    final StandInInventory inventory = new StandInInventory();
    final Set<String> permissions = new HashSet<>();
    int heldSlot;
    int level;
    int exp;
    int totalExperience;

    public StandInPlayer(String name, World world, PrintStream out) {
        this.name = name;
        this.uuid = offlineUuid(name);
        this.out = out;
        this.location = new Location(world, 0.5, 64.0, 0.5);
    }

    static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private void print(String channel, String text) {
        out.println("[" + name + channel + "] " + ChatColor.stripColor(text));
    }

    @Override
    public void sendMessage(String message) {
        print("", message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only names added to the permissions set count; Bukkit also applies permission defaults,
        // such as grants to operators.
        return permissions.contains(permission);
    }

    @Override
    public Location getLocation() {
        // Bukkit returns a fresh copy on each call; this stub hands out the same Location, so
        // changing it changes what later calls return.
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public StandInInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(heldSlot);
        return held == null ? new ItemStack(Material.AIR) : held;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    /** Adds experience points, levelling up as the game does. */
    @Override
    public void giveExp(int amount) {
        totalExperience += amount;
        exp += amount;
        while (exp >= toNextLevel()) {
            exp -= toNextLevel();
            level++;
        }
    }

    private int toNextLevel() {
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        print(" title", title + " | " + subtitle);
    }

    @Override
    public void playSound(Entity entity, Sound sound, float volume, float pitch) {
        out.println("[" + name + " sound] " + sound + " " + volume + " " + pitch);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components) {
                print(position == ChatMessageType.ACTION_BAR ? " actionbar" : "", BaseComponent.toLegacyText(components));
            }
        };
    }
}
