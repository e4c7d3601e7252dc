// Stand-in server (not Bukkit): a player's 36 slots; setItem stores a copy, and a stack whose
// amount has dropped to 0 leaves its slot empty.
package standin;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    @Override
    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (getItem(i) == null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ItemStack getItem(int index) {
        ItemStack item = slots[index];
        return item == null || item.getAmount() <= 0 ? null : item;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item == null ? null : item.clone();
    }

    int size() {
        return slots.length;
    }
}
