package vb.$papercurrency;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Keeps each player's values in its own YAML file, plugins/<name>/playerdata/<uuid>.yml, keyed by
 * UUID so the online Player and Bukkit.getOfflinePlayer(name) read the same data. A file is loaded
 * when first asked for and cached until the player quits or the plugin disables.
 */
public class PlayerDataManager implements Listener {

    private static PlayerDataManager instance;

    private final Map<UUID, YamlConfiguration> data = new HashMap<>();

    public static PlayerDataManager getInstance() {
        if (instance == null) {
            instance = new PlayerDataManager();
        }
        return instance;
    }

    public Object getData(OfflinePlayer player, String path) {
        return load(player.getUniqueId()).get(path);
    }

    public void setData(OfflinePlayer player, String path, Object value) {
        load(player.getUniqueId()).set(path, value);
    }

    public void saveAllData() {
        for (UUID uuid : data.keySet()) {
            save(uuid);
        }
        data.clear();
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        save(event.getPlayer().getUniqueId());
        data.remove(event.getPlayer().getUniqueId());
    }

    private YamlConfiguration load(UUID uuid) {
        return data.computeIfAbsent(uuid, key -> YamlConfiguration.loadConfiguration(file(key)));
    }

    private void save(UUID uuid) {
        YamlConfiguration config = data.get(uuid);
        if (config == null) {
            return;
        }
        try {
            config.save(file(uuid));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File file(UUID uuid) {
        return new File(new File(PluginMain.getInstance().getDataFolder(), "playerdata"), uuid + ".yml");
    }
}
