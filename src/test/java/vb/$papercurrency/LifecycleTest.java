/*
 * Checks what happens on enable, stop, join, quit and reload: the default config file, the
 * persisted tax counters and note list, and the per-player YAML files kept by PlayerDataManager.
 */
package vb.$papercurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class LifecycleTest extends PluginTestBase {

    @Test
    void enableWritesConfigAndStopSavesData() {
        assertTrue(new File(dataFolder(), "config.yml").isFile());
        // After enable the persisted values exist only in memory: data.yml is not yet written,
        // while the note list and xp tax already read as empty and zero.
        assertFalse(new File(dataFolder(), "data.yml").exists());
        assertEquals(List.of(), saved("uuid"));
        assertEquals(0.0, saved("taxcollectedxp"));

        join("Alice");
        PluginMain.PERSISTENT_VARIABLES.set("taxcollected", 2.5);
        // After the stop, data.yml and Alice's player file are read straight from disk, so these
        // checks see only what stopping wrote.
        server.stop();
        assertEquals(2.5, savedOnDisk("taxcollected"));
        assertEquals(0.0, savedOnDisk("taxcollectedxp"));
        File file = new File(dataFolder(), "playerdata/" + Bukkit.getOfflinePlayer("Alice").getUniqueId() + ".yml");
        assertEquals(0.0, YamlConfiguration.loadConfiguration(file).get("player.vault"));
    }

    @Test
    void joinSetsZeroesOnceAndReturningPlayerKeepsValues() {
        join("Alice", "pc.withdraw");
        for (String key : new String[] {"money", "vault", "xp", "totalvault", "totalxp"}) {
            assertEquals(0.0, playerData("Alice", "player." + key));
        }
        // Quit saves Alice's file and drops her cached entry, so the join that follows reads it
        // back from disk, and the counters keep 1 and 20 instead of being zeroed again.
        run("money Alice 50", "Alice /papercurrency withdraw 20", "quit Alice", "join Alice");
        assertEquals(1.0, playerData("Alice", "player.vault"));
        assertEquals(20.0, playerData("Alice", "player.totalvault"));
    }

    @Test
    void reloadReadsConfigFromDisk() throws Exception {
        join("Alice", "pc.withdraw");
        File config = new File(dataFolder(), "config.yml");
        // Edits the written default config on disk, so the test relies on config.yml holding the
        // exact text max: 100000.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("max: 100000", "max: 10"));
        assertTrue(run("Alice /pcreload").contains("[Alice] Config reloaded"));
        run("money Alice 50");
        // With max now 10, a withdrawal of 20 is refused although Alice has 50.
        assertTrue(run("Alice /papercurrency withdraw 20").contains("You can not withdraw $20.0"));
    }

    @Test
    void placingNoteOfBlockMaterialIsCancelled() {
        config("item", "STONE");
        join("Alice", "pc.withdraw");
        run("money Alice 50", "Alice /papercurrency withdraw 20");
        Bukkit.getPlayer("Alice").getInventory().setItem(1, new ItemStack(Material.STONE));
        // Slot 0 holds the stone note, whose placement is cancelled, while the plain stone in slot
        // 1 is placed.
        assertTrue(run("place Alice 0").contains("could not place STONE"));
        assertTrue(run("place Alice 1").contains("Alice placed STONE"));
    }
}
