// Stand-in server (not a Minecraft server): loads the plugins in plugins/, registers Vault
// stand-ins, and reads console lines that act for players, printing what players get.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager {

    private final File folder;
    private final PrintStream out;
    private final StandInWorld world;
    private final StandInEconomy economy = new StandInEconomy();
    private final StandInPermission permission = new StandInPermission();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final Map<String, StandInPlayer> known = new HashMap<>();
    private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[console] " + ChatColor.stripColor(message));
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    private static final class PluginCommand extends Command {
        final Plugin plugin;

        PluginCommand(String name, Plugin plugin) {
            super(name);
            this.plugin = plugin;
        }
    }

    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.world = new StandInWorld("world", out);
        services.put(Economy.class, economy);
        services.put(Permission.class, permission);
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out);
        server.loadPlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("[server] could not run: " + line.trim() + " (" + e + ")");
            }
        }
        server.stop();
    }

    /** Loads every jar in plugins/, each through its own class loader. */
    public void loadPlugins() throws Exception {
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) {
            return;
        }
        Arrays.sort(jars);
        for (File jar : jars) {
            // Each jar's loader has only the server's loader as parent, so one plugin cannot see
            // another's classes; Bukkit's plugin loaders look up classes across plugins.
            loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
        }
    }

    /** Reads plugin.yml from the loader, creates the main class and enables it. */
    @SuppressWarnings("unchecked")
    public void loadPlugin(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(new File(folder, "plugins"), name));
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {
            for (String command : declared.keySet()) {
                // Only command names are registered; Bukkit also registers the aliases listed in
                // plugin.yml.
                commands.put(command.toLowerCase(Locale.ROOT), new PluginCommand(command, plugin));
            }
        }
        // Each plugin is enabled as soon as it loads, in file-name order; Bukkit orders enabling
        // by depend and softdepend.
        plugins.add(plugin);
        out.println("[server] enabling " + name + " " + description.get("version"));
        try {
            plugin.onEnable();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // Plugins are disabled in load order; Bukkit disables them in reverse.
        for (JavaPlugin plugin : plugins) {
            try {
                plugin.onDisable();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        out.println("[server] stopped");
    }

    /** Carries out one console line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        String verb = words[0];
        if (verb.isEmpty()) {
            return;
        }
        if (verb.startsWith("/")) {
            dispatchCommand(console, line.trim().substring(1));
            return;
        }
        if (words.length > 1 && words[1].startsWith("/")) {
            StandInPlayer player = online.get(key(verb));
            if (player == null) {
                out.println("[server] " + verb + " is not online");
            } else {
                dispatchCommand(player, line.trim().substring(verb.length()).trim().substring(1));
            }
            return;
        }
        switch (verb) {
            case "join":
                StandInPlayer joined = known.computeIfAbsent(key(words[1]), name -> new StandInPlayer(words[1], world, out));
                online.put(key(words[1]), joined);
                out.println("[server] " + joined.getName() + " joined");
                callEvent(new PlayerJoinEvent(joined));
                return;
            case "money":
                economy.setBalance(words[1], Double.parseDouble(words[2]));
                return;
            case "group":
                permission.groups.put(words[1], words[2]);
                return;
            default:
                break;
        }
        StandInPlayer player = words.length > 1 ? online.get(key(words[1])) : null;
        if (player == null) {
            out.println("[server] unknown line, or player not online: " + line.trim());
            return;
        }
        switch (words[0]) {
            case "quit":
                callEvent(new PlayerQuitEvent(player));
                online.remove(key(player.getName()));
                out.println("[server] " + player.getName() + " left");
                break;
            case "level":
                player.setLevel(Integer.parseInt(words[2]));
                break;
            case "perm":
                player.permissions.add(words[2]);
                break;
            case "use":
                player.heldSlot = Integer.parseInt(words[2]);
                callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.inventory.getItem(player.heldSlot)));
                break;
            case "place":
                place(player, Integer.parseInt(words[2]));
                break;
            case "copy":
                int free = player.inventory.firstEmpty();
                player.inventory.setItem(free, player.inventory.getItem(Integer.parseInt(words[2])));
                out.println("[server] copied slot " + words[2] + " of " + player.getName() + " to slot " + free);
                break;
            case "pickup":
                for (Iterator<Item> it = world.dropped.iterator(); it.hasNext() && player.inventory.firstEmpty() >= 0;) {
                    ItemStack stack = it.next().getItemStack();
                    player.inventory.setItem(player.inventory.firstEmpty(), stack);
                    it.remove();
                    out.println("[" + player.getName() + "] picked up " + stack.getType() + " x" + stack.getAmount());
                }
                break;
            case "show":
                show(player);
                break;
            default:
                out.println("[server] unknown line: " + line.trim());
        }
    }

    private void place(StandInPlayer player, int slot) {
        player.heldSlot = slot;
        ItemStack stack = player.inventory.getItem(slot);
        if (stack == null || !stack.getType().isBlock()) {
            out.println("[server] slot " + slot + " of " + player.getName() + " holds no block");
            return;
        }
        BlockPlaceEvent event = new BlockPlaceEvent(stack);
        callEvent(event);
        if (event.isCancelled()) {
            out.println("[world] " + player.getName() + " could not place " + stack.getType());
        } else {
            stack.setAmount(stack.getAmount() - 1);
            out.println("[world] " + player.getName() + " placed " + stack.getType());
        }
    }

    private void show(StandInPlayer player) {
        String prefix = "[show " + player.getName() + "] ";
        out.println(prefix + "balance " + economy.getBalance(player.getName()) + ", level " + player.level
                + ", experience " + player.totalExperience);
        for (int slot = 0; slot < player.inventory.size(); slot++) {
            ItemStack stack = player.inventory.getItem(slot);
            if (stack != null) {
                out.println(prefix + "slot " + slot + ": " + stack.getType() + " x" + stack.getAmount()
                        + (stack.getItemMeta() == null ? "" : " " + stack.getItemMeta()));
            }
        }
    }

    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT);
    }

    /** Hands an event to every handler whose parameter takes it. */
    public void callEvent(Event event) {
        // Handlers run in registration order, matched by parameter type; Bukkit orders them by
        // EventPriority and skips cancelled events for handlers marked ignoreCancelled.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored; Bukkit throws for a plugin that is not enabled and also
        // collects non-public @EventHandler methods, which getMethods leaves out.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        // Only the two services put in by the constructor exist; Bukkit returns the
        // highest-priority provider that plugins registered.
        Object provider = services.get(service);
        return provider == null ? null : new RegisteredServiceProvider<>((T) provider);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public Player getPlayer(String name) {
        // Only whole names match, ignoring case; Bukkit also falls back to an online player whose
        // name starts with the given text.
        return name == null ? null : online.get(key(name));
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayer(name);
        if (player != null) {
            return player;
        }
        UUID uuid = StandInPlayer.offlineUuid(name);
        return new OfflinePlayer() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public UUID getUniqueId() {
                return uuid;
            }
        };
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // This is a copy made at call time; Bukkit returns an unmodifiable live view.
        return new ArrayList<>(online.values());
    }

    @Override
    public int broadcastMessage(String message) {
        out.println("[broadcast] " + ChatColor.stripColor(message));
        return online.size();
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Runs a plugin's command; a line that no plugin registers is printed as run by the server. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = commands.get(key(words[0]));
        // Bukkit tells the sender the command is unknown instead of printing it as run.
        if (command == null) {
            out.println("[server] " + sender.getName() + " ran: " + commandLine);
            return false;
        }
        try {
            // Bukkit's plugin commands also check the permission from plugin.yml and send the
            // usage message on a false result; neither happens here.
            return command.plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }
}
