// Stand-in server (not Bukkit): a world that keeps the items dropped in it.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {

    private final String name;
    private final PrintStream out;
    final List<Item> dropped = new ArrayList<>();

    public StandInWorld(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Item dropItem(Location location, ItemStack stack) {
        ItemStack copy = stack.clone();
        Item item = new Item() {
            private final UUID uuid = UUID.randomUUID();

            @Override
            public ItemStack getItemStack() {
                return copy;
            }

            @Override
            public Location getLocation() {
                // Hands back the caller's Location itself; Bukkit's getLocation returns a new copy
                // each call.
                return location;
            }

            @Override
            public World getWorld() {
                return StandInWorld.this;
            }

            @Override
            public UUID getUniqueId() {
                return uuid;
            }

            @Override
            public void sendMessage(String message) {
            }

            @Override
            public String getName() {
                return copy.getType().name();
            }

            @Override
            public boolean hasPermission(String permission) {
                return false;
            }
        };
        // Only recorded and printed here; Bukkit spawns a real item entity.
        dropped.add(item);
        out.println("[" + name + "] dropped " + copy.getType() + " x" + copy.getAmount() + " at "
                + location.getX() + "," + location.getY() + "," + location.getZ());
        return item;
    }
}
