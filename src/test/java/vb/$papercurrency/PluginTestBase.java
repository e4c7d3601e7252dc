/*
 * Base for the plugin tests. Before each test it clears the static vault hooks on PluginMain,
 * starts a fresh server in a JUnit temporary folder with its output captured, and loads the
 * plugin. After each test it stops the server and any webhook endpoint. The helpers drive the
 * server through console lines and read back the plugin's config, persisted variables, per-player
 * data, item tags and economy balance.
 */
package vb.$papercurrency;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Starts the stand-in server in a temporary folder with the plugin loaded from plugin.yml. */
abstract class PluginTestBase {

    @TempDir
    File folder;
    StandInServer server;
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final List<String> posted = new ArrayList<>();
    private HttpServer http;

    @BeforeEach
    void start() throws Exception {
        // These static fields outlive one test's server, so they are cleared before the next
        // plugin load.
        PluginMain.vaultEconomy = null;
        PluginMain.vaultPermission = null;
        // The stream flushes on every write and uses UTF-8, the same charset that run uses to
        // decode the output.
        server = new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        server.loadPlugin(getClass().getClassLoader());
    }

    @AfterEach
    void stop() {
        server.stop();
        // http is set only when a test called webhook.
        if (http != null) {
            http.stop(0);
        }
    }

    /** Runs console lines and returns what they printed. */
    String run(String... lines) {
        // Clearing first makes the result hold only these lines' output; reading output directly
        // shows everything printed since the last run.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    void join(String name, String... permissions) {
        run("join " + name);
        for (String permission : permissions) {
            run("perm " + name + " " + permission);
        }
    }

    void config(String path, Object value) {
        // Sets the value in memory only, and config.yml on disk is not changed.
        PluginMain.getInstance().getConfig().set(path, value);
    }

    File dataFolder() {
        return new File(folder, "plugins/Papercurrency");
    }

    Object saved(String path) {
        return PluginMain.PERSISTENT_VARIABLES.get(path);
    }

    Object savedOnDisk(String path) {
        // Reads data.yml fresh, so it shows what was last written, not the live
        // PERSISTENT_VARIABLES.
        return YamlConfiguration.loadConfiguration(new File(dataFolder(), "data.yml")).get(path);
    }

    Object playerData(String name, String path) {
        // PlayerDataManager loads the player's file into its cache when it is absent, so this also
        // works for a player who has quit.
        return PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(name), path);
    }

    double balance(String name) {
        return PluginMain.getVaultEconomy().getBalance(name);
    }

    ItemStack slot(String name, int slot) {
        return Bukkit.getPlayer(name).getInventory().getItem(slot);
    }

    String tag(ItemStack item, String key) {
        return item.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(PluginMain.getInstance(), "item." + key), PersistentDataType.STRING);
    }

    /** A local webhook endpoint on 127.0.0.1 that keeps the bodies posted to it. */
    String webhook() throws Exception {
        // Port 0 lets the system pick a free port, which the returned URL reads back.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context at / matches every path, including the /hook path that is handed out.
        http.createContext("/", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Status 204 with length -1 sends no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/hook";
    }
}
