/*
 * Turns Vault money or experience levels into tagged paper-note items, and pays them back when a
 * note is right-clicked. The creation commands build the item with getNamedItemWithLore and write
 * uuid, type, amount, owner and location tags into its persistent data container. They then append
 * the uuid to the "uuid" list in PERSISTENT_VARIABLES and raise per-player counters held by
 * PlayerDataManager. onInteract pays a note only while its uuid is still listed, keeps a
 * configured tax fraction and removes the uuid; an unlisted uuid is handled as a duplicate.
 * onEnable must run first, since it sets the instance and loads the data.yml store the handlers
 * share.
 */
package vb.$papercurrency;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.sal4i.sdiscordwebhook.EmbedColor;
import ru.sal4i.sdiscordwebhook.EmbedObject;
import ru.sal4i.sdiscordwebhook.SDiscordWebhook;
import ru.sal4i.sdiscordwebhook.embed.Footer;
import ru.sal4i.sdiscordwebhook.embed.Image;

/**
 * Plugin entry point and listener for redeeming and guarding paper notes. PERSISTENT_VARIABLES
 * holds the data.yml state shared by the handlers.
 */
public class PluginMain extends JavaPlugin implements Listener {

    /**
     * Assigned in onEnable and returned by getInstance. The handlers and static helpers reach the
     * config and build their NamespacedKeys through it. It is null until onEnable runs, so a
     * getInstance().getConfig() call made earlier would throw NullPointerException.
     */
    private static PluginMain instance;

    /**
     * Filled on demand by getVaultChat. While no Chat service is registered it stays null, so the
     * getter repeats the services lookup on each call until a provider appears.
     */
    public static Chat vaultChat;

    /**
     * Cached by getVaultEconomy on first use. The commands read balances and withdraw through it,
     * and onInteract deposits redeemed money through it. Because it is public and static, a value
     * assigned here from elsewhere is returned by the getter without any lookup.
     */
    public static Economy vaultEconomy;
    /**
     * Cached by getVaultPermission on first use. In this class it supplies the player's primary
     * group. That group selects the sound key sound.<group> when it appears in the ranks list, and
     * sound.global otherwise.
     */
    public static Permission vaultPermission;

    /**
     * Each of the six groups captures one hex digit of a #RRGGBB colour, so every digit can be
     * prefixed with '&' in the replacement.
     */
    public static Pattern HEX_PATTERN = Pattern.compile("#([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])");

    /**
     * In-memory copy of data.yml. Its "uuid" list holds the ids of notes that can still be
     * redeemed, while "taxcollected" and "taxcollectedxp" sum the tax kept back on money and xp
     * redeems. It is null until onEnable loads it. It is written to disk after each note is
     * created, after each xp redeem and in onDisable.
     */
    public static YamlConfiguration PERSISTENT_VARIABLES;

    /**
     * Runs once when the plugin is enabled. The instance is stored before any listener is
     * registered, because the handlers reach the config through getInstance. The data.yml defaults
     * are filled before the method returns, so the first command or interact event finds all three
     * keys present.
     */
    @Override
    public void onEnable() {

        instance = this;

        // Registers this class as the listener for its onJoin, onInteract and onBlockPlace
        // handlers.
        getServer().getPluginManager().registerEvents(this, this);

        // saveDefaultConfig writes the config.yml bundled with the plugin into the data folder
        // only when that file does not exist yet. Edits made to an existing config are therefore
        // left untouched on later starts.
        saveDefaultConfig();

        // PlayerDataManager is a singleton that is also registered as a listener. Its store is
        // what getData and setData read and write here for the per-player counters, and onDisable
        // flushes it with saveAllData.
        getServer().getPluginManager().registerEvents(PlayerDataManager.getInstance(), this);

        // loadConfiguration returns an empty configuration when data.yml does not exist yet. On a
        // first start the defaults below then exist only in memory, until the first save writes
        // the file.
        PERSISTENT_VARIABLES = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(),"data.yml"));
        try {
            // Each default is set only when its key is missing, so ids and tax totals from earlier
            // runs survive a restart. The totals start as Double 0.0, which matches the ((Number)
            // value).doubleValue() reads made when tax is added during a redeem.
            if(PERSISTENT_VARIABLES.get("uuid") == null){
                // The stored object must be a List. Creation code casts get("uuid") to List, adds
                // the new id to that same object and then saves, and onInteract tests and removes
                // ids on it in place.
                PERSISTENT_VARIABLES.set("uuid",new ArrayList<>());
            }
            if(PERSISTENT_VARIABLES.get("taxcollected") == null){
                PERSISTENT_VARIABLES.set("taxcollected",Double.parseDouble("0"));
            }
            if(PERSISTENT_VARIABLES.get("taxcollectedxp") == null){
                PERSISTENT_VARIABLES.set("taxcollectedxp",Double.parseDouble("0"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flushes both stores on shutdown, player data first and data.yml second. A failed data.yml
     * write is printed to the console and does not stop the disable.
     */
    @Override
    public void onDisable() {

        PlayerDataManager.getInstance().saveAllData();
        try {
            // This save writes the onEnable defaults when no note was created during the run. It
            // also persists uuid removals and taxcollected changes from money redeems, which do
            // not save data.yml on their own.
            PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on cmd.getName(), compared without regard to case. The registered command name is
     * used, so aliases land in the same branch. Each branch catches Exception and prints it, and
     * every path returns true, so Bukkit never prints the command's usage text; the branches send
     * their own hints instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // pcrandom <word> <player|all> <min> <max> [type] gives notes worth a random amount
        // between min and max. Nothing is checked against the sender or the recipient and nothing
        // is taken from anyone, so the value is created outright. The creation limits used by
        // pcmax and papercurrency do not apply.
        if (cmd.getName().equalsIgnoreCase("pcrandom")) {
            try {
                // The four leading arguments must all be present. The ternaries turn a missing
                // index into null rather than an ArrayIndexOutOfBoundsException. args[0] is only
                // tested for presence, so any word can stand where the usage text says give.
                if((args.length>0?args[0]:null) != null && (args.length>1?args[1]:null) != null && (args.length>2?args[2]:null) != null && (args.length>3?args[3]:null) != null){
                    // nextDouble(origin, bound) draws from origin inclusive up to bound exclusive,
                    // so min 10 and max 20 can give 13.72 but never 20.0. A min equal to or above
                    // max throws IllegalArgumentException, and a non-number throws
                    // NumberFormatException. In both cases the outer catch prints the error and no
                    // note is made.
                    double amount = ThreadLocalRandom.current().nextDouble(Double.parseDouble(args.length>2?args[2]:null),Double.parseDouble(args.length>3?args[3]:null));
                    // Used in this branch only for the console line printed when a recipient's
                    // inventory is full. With the all target, that line prints the literal word
                    // all.
                    String player = args.length>1?args[1]:null;
                    // no type argument means a money note, any given type means an xp note
                    String type = "null";
                    // The type is the fifth argument, args[4]. Any word there produces an xp note,
                    // including the word vault, because only the absence of the argument selects
                    // money.
                    if((args.length>4?args[4]:null) == null){
                        type = "vault";
                    }
                    if((args.length>0?args[0]:null) != null && (args.length>1?args[1]:null) != null && (args.length>2?args[2]:null) != null && (args.length>3?args[3]:null) != null){
                        // checkEquals uses String.equals, so only the exact lower-case word all
                        // targets everyone online. All or ALL is treated as a player name and goes
                        // to the single-player branch.
                        if(checkEquals(args.length>1?args[1]:null,"all")){
                            if(checkEquals(type,"vault")){
                                List lore = new ArrayList();
                                // Each configured lore line is processed in four steps. First
                                // %amount%, %tax%, %date% and %player% are substituted and hex and
                                // & codes translated. Then the sender's PlaceholderAPI
                                // placeholders are filled, and hex and & are translated again so
                                // that colour codes produced by placeholders also take effect.
                                // %tax% shows the fraction as a percentage, so pc.tax 0.05 prints
                                // 5.0. %player% is the sender, because the lore is built once for
                                // all recipients.
                                for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                // The material comes from the item key and must name a Material
                                // constant. The display name comes from the name key, with hex and
                                // & codes translated. Money and xp notes share this material and
                                // name.
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                // These persistent tags are what onInteract reads back. item.type
                                // "vault" pays money and the literal "null" pays experience.
                                // item.amount is the face value as text, and item.cord records
                                // where the note was made.
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                // For a sender that is an entity, item.cord is x,y,z at full
                                // double precision, for example 12.5,64.0,-3.3. For the console it
                                // is the sender's name instead. Duplicate reports show this text
                                // as %player1%.
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, sender instanceof Entity ? String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()) : sender.getName());
                                // String.valueOf of the random double keeps every digit, so the
                                // tag can read 13.726104455. onInteract parses that text back with
                                // Double.parseDouble to get the face value it pays and taxes.
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                // glow must be the YAML boolean true, because checkEquals does not
                                // match the string "true" against Boolean true. A level-1 LUCK
                                // enchantment supplies the glint, and HIDE_ENCHANTS keeps the
                                // enchantment line off the tooltip.
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                // custom_data_vault goes through a double parse and an int cast,
                                // so 1001 or 1001.0 in the config both give 1001, and a fractional
                                // value is truncated. A missing key gives the text null and a
                                // NumberFormatException, which stops the command before any note
                                // is made.
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                // The same item and meta are reused for every online player. Each
                                // pass writes a fresh uuid and that player's name into meta before
                                // setItemMeta, so the item handed over in that pass carries that
                                // pass's id and owner.
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {
                                    // A separate random id per recipient. Appending it to the uuid
                                    // list below is what makes the note redeemable, and a later
                                    // redeem removes it again.
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    // With actionbar true, each recipient sees
                                    // pc.message.actionbar with %amount% filled in. That player's
                                    // own PlaceholderAPI placeholders are applied here, unlike the
                                    // lore, which uses the sender's.
                                    if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                        ((Player) object).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(((Player) object).getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    // sendTitle gets pc.message.title as the title line and a
                                    // single space as the subtitle. The config value has to be the
                                    // boolean true for the title to appear.
                                    if(checkEquals(getInstance().getConfig().get("title"),true)){
                                        ((Player) object).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(((Player) object).getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }

                                    // player.vault counts notes made for the player and rises by
                                    // one per note. The stored value goes through text and back to
                                    // a double, so an Integer or a Double both work. A missing key
                                    // gives the text null and a NumberFormatException that ends
                                    // the loop. onJoin sets these keys to 0.0, so online players
                                    // normally have them.
                                    PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(((Player) object).getName()),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(((Player) object).getName()),"player.vault"))) + 1.0);
                                    // player.totalvault adds the face value, so a previous 50.0
                                    // and a note of 13.7 give 63.7. pcbalance shows this total to
                                    // the player.
                                    PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(((Player) object).getName()),"player.totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));

                                    // item.player is the recipient's name. With taxother on,
                                    // onInteract pays this player the untaxed face value, and
                                    // punishmentsame compares this name against the player
                                    // redeeming a duplicate.
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, ((Player) object).getName());
                                    // setItemMeta comes after all tags for this pass are written,
                                    // so the item takes the complete set for this recipient.
                                    item.setItemMeta(meta);
                                    // The id is appended to the live list and saved before the
                                    // note reaches the player. The registration is therefore on
                                    // disk before the item sits in any inventory or on the ground.
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    // data.yml is written once per recipient, so an all run over
                                    // 50 online players saves the file 50 times.
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                    // firstEmpty returns -1 when no slot is free. The note is then
                                    // dropped at the recipient's feet, and continue skips the
                                    // setItem below, which would otherwise receive slot -1.
                                    if(Bukkit.getPlayer(((Player) object).getName()).getInventory().firstEmpty() < 0){
                                        // The warning goes to the command sender rather than the
                                        // recipient. The console line starts with the raw second
                                        // argument, here the word all, followed directly by the
                                        // text.
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                        Bukkit.getPlayer(((Player) object).getName()).getWorld().dropItem(Bukkit.getPlayer(((Player) object).getName()).getLocation(),item);
                                        continue;
                                    }

                                    // firstEmpty is called again to pick the slot. Nothing between
                                    // the test above and this call fills a slot, so both calls
                                    // give the same index.
                                    Bukkit.getPlayer(((Player) object).getName()).getInventory().setItem(Bukkit.getPlayer(((Player) object).getName()).getInventory().firstEmpty(),item);
                                }
                            }
                            // The xp variant repeats the money branch with the xp.message.* keys,
                            // xp.tax in the lore, custom_data_xp as model data, and the player.xp
                            // and player.totalxp counters. It returns straight after its loop.
                            if(checkEquals(type,"null")){
                                List lore = new ArrayList();
                                // The lore comes from xp.message.lore and %tax% is filled from
                                // xp.tax, so money and xp notes can show different rates.
                                for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                }
                                // xp notes share the money note's material and name. Only the
                                // tags, lore and model data set the two kinds apart.
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, sender instanceof Entity ? String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()) : sender.getName());
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                // custom_data_xp lets xp notes use a different model from money
                                // notes, even though both share the item material and name.
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {
                                    UUID uuid = UUID.randomUUID();
                                    // Each recipient again gets its own id, so redeeming one
                                    // player's xp note leaves the others' ids registered.
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                        ((Player) object).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(((Player) object).getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    // The title line is xp.message.title with %amount% filled and
                                    // that recipient's placeholders applied; the subtitle is a
                                    // single space.
                                    if(checkEquals(getInstance().getConfig().get("title"),true)){
                                        ((Player) object).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(((Player) object).getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }

                                    // player.xp counts xp notes made for the player. onInteract
                                    // lowers the redeemer's count by one, and pcmax and
                                    // papercurrency compare it against limitxp.
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.xp"))) + 1.0);
                                    // player.totalxp adds the random face value as drawn, for
                                    // example 4.83 for a draw between 1 and 5.
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));

                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, ((Player) object).getName());
                                    item.setItemMeta(meta);
                                    // Registration and an immediate save happen per recipient, as
                                    // in the money loop.
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                    // A full inventory drops the note at that recipient's
                                    // location, and continue moves on to the next player.
                                    if(Bukkit.getPlayer(((Player) object).getName()).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                        Bukkit.getPlayer(((Player) object).getName()).getWorld().dropItem(Bukkit.getPlayer(((Player) object).getName()).getLocation(),item);
                                        continue;
                                    }

                                    Bukkit.getPlayer(((Player) object).getName()).getInventory().setItem(Bukkit.getPlayer(((Player) object).getName()).getInventory().firstEmpty(),item);
                                }

                                // Ends the command once every online player has been handled. The
                                // outer return is reached only by the money branch.
                                return true;
                            }
                        } else if(!checkEquals(args.length>1?args[1]:null,"all")){
                            // Money note for one player. It is built as in the all case but with a
                            // single uuid, and item.player is set to the name exactly as typed in
                            // the command.
                            if(checkEquals(type,"vault")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, sender instanceof Entity ? String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()) : sender.getName());
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                // One id for the single note, registered below after the counters
                                // are updated.
                                UUID uuid = UUID.randomUUID();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                    // The action bar and title go to the named recipient, with
                                    // PlaceholderAPI filled for that player.
                                    Bukkit.getPlayer(args.length>1?args[1]:null).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                }
                                if(checkEquals(getInstance().getConfig().get("title"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                }

                                // The counters are updated for the recipient, so limitvault is
                                // counted against the player who received the note, not against
                                // the sender.
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.vault"))) + 1.0);
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));

                                // item.player holds the second argument as typed. onInteract
                                // compares it with the redeemer's exact name when it applies
                                // taxother and punishmentsame.
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, args.length>1?args[1]:null);
                                item.setItemMeta(meta);
                                List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                // The id is saved before delivery, as in the loop branches.
                                PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                // The test is negated here. The note goes into the first empty
                                // slot when one exists, and is dropped at the recipient's location
                                // otherwise.
                                if(!(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty() < 0)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().setItem(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty(),item);
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                    Bukkit.getPlayer(args.length>1?args[1]:null).getWorld().dropItem(Bukkit.getPlayer(args.length>1?args[1]:null).getLocation(),item);
                                }
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {}
                            }
                            // xp note for one player, mirroring the money branch above with the xp
                            // keys, counters and model data.
                            if(checkEquals(type,"null")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                    // xp.message.lore and xp.tax are used, and %player% again
                                    // names the sender.
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, sender instanceof Entity ? String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()) : sender.getName());
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                // custom_data_xp is parsed and truncated the same way as
                                // custom_data_vault.
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                // A single id for this note. It goes into item.uuid and then into
                                // the uuid list below.
                                UUID uuid = UUID.randomUUID();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                    // The action bar for the named recipient uses
                                    // xp.message.actionbar.
                                    Bukkit.getPlayer(args.length>1?args[1]:null).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                }
                                if(checkEquals(getInstance().getConfig().get("title"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                }

                                // The recipient's player.xp rises by one and player.totalxp by the
                                // face value.
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.xp"))) + 1.0);
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));
                                // item.player is the typed name, as in the money branch.
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, args.length>1?args[1]:null);
                                item.setItemMeta(meta);
                                List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                // firstEmpty of -1 means a full inventory, so the note is dropped
                                // instead of placed.
                                if(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty() < 0){
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                    Bukkit.getPlayer(args.length>1?args[1]:null).getWorld().dropItem(Bukkit.getPlayer(args.length>1?args[1]:null).getLocation(),item);
                                    // Returning right after the drop keeps the setItem below from
                                    // running with slot -1.
                                    return true;
                                }

                                // The note goes into the first free slot and the command ends.
                                Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().setItem(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty(),item);
                                return true;
                            }
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/pcrandom give <player> <min> <max> <type>")));
                    }
                } else {
                    // Sent when fewer than four arguments are given.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"/pcrandom give <player> <min> <max> <type>"));
                }
            } catch (Exception exception) {
                // Any failure, such as a bad number, a recipient who is not online or a missing
                // config key, lands here and is printed to the console. The sender receives no
                // message about it.
                exception.printStackTrace();
            }
            return true;
        }
        // pcmax <word> [type] turns the sender's whole Vault balance, or with any second argument
        // all of their levels, into one note. The sender is cast to Entity and Player, so when the
        // console runs it the cast throws ClassCastException and the catch prints it.
        if (cmd.getName().equalsIgnoreCase("pcmax")) {
            // footerText is not assigned anywhere in this branch, so the creation log's footer
            // text is String.valueOf(null), which is the text null.
            Object footerText = null;
            try {
                    String type = "null";
                    // Here the type is the second argument, args[1]. pcmax withdraw makes a money
                    // note and pcmax withdraw xp makes an xp note.
                    if((args.length>1?args[1]:null) == null){
                        type = "vault";
                    }
                    if((args.length>0?args[0]:null) != null) {
                        if(checkEquals(type,"vault")){
                            // The note's value is the sender's entire current balance, looked up
                            // by name.
                            double amount = getVaultEconomy().getBalance(sender.getName());
                            // worlds is a config list of world names, and the sender's current
                            // world must be one of them, or the not-allowed message is sent.
                            if(((List) getInstance().getConfig().get("worlds")).contains(((Entity)sender).getWorld().getName())){
                                // limitvault caps player.vault. With limitvault 5, a count of 4
                                // passes and becomes 5 after this note, while a count of 5 fails
                                // with the creation-limit message. The stored count must be a
                                // Number, which onJoin provides as 0.0.
                                if(((Number)getInstance().getConfig().get("limitvault")).doubleValue() > ((Number)PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.vault")).doubleValue()){
                                    // The balance must lie between pc.min and pc.max, both ends
                                    // included. With 10 and 1000, a balance of 1000 passes and
                                    // 1000.01 gets pc.message.amount. A balance below pc.min, such
                                    // as 0, is refused the same way.
                                    if(((Number)getInstance().getConfig().get("pc.max")).doubleValue() >= amount && ((Number)getInstance().getConfig().get("pc.min")).doubleValue() <= amount){
                                        List lore = new ArrayList();
                                        for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                            // Placeholders are filled for the sender, cast
                                            // directly to OfflinePlayer, because the sender is
                                            // also the note's owner here.
                                            lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                        }
                                        ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                        ItemMeta meta = item.getItemMeta();
                                        // In the self-service commands the uuid is written first,
                                        // and item.player and item.cord name the sender and the
                                        // sender's position.
                                        UUID uuid = UUID.randomUUID();
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity)sender).getLocation().getX()) + ","+ String.valueOf(((Entity)sender).getLocation().getY()) + ","+ String.valueOf(((Entity)sender).getLocation().getZ()));
                                        // The balance is stored as a double string, for example
                                        // 1234.5, which onInteract parses back as the face value.
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, sender.getName());
                                        // glow is read as in the give commands: only the boolean
                                        // true adds the hidden LUCK enchantment.
                                        if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                            meta.addEnchant(Enchantment.LUCK, 1, false);
                                            meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                        }
                                        // The sender sees pc.message.actionbar with %amount% as
                                        // the converted balance.
                                        if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                                    ((Player) sender).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                        }
                                        if(checkEquals(getInstance().getConfig().get("title"),true)){
                                            ((Player) sender).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                        }


                                        // The primary group is looked up once for the key and
                                        // again for the ranks test. A group listed under ranks
                                        // needs a sound.<group> entry naming a Sound constant, or
                                        // Sound.valueOf throws and the catch ends the command
                                        // before the note is registered.
                                        String sound = "sound."+getVaultPermission().getPrimaryGroup((Player) sender);
                                        if(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup((Player) sender))){
                                            ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get(sound))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());
                                        }else{
                                            ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get("sound.global"))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());

                                        }


                                        // The sender's player.vault rises by one and
                                        // player.totalvault by the balance being converted.
                                        PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.vault"))) + 1.0);
                                        PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) sender,"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));
                                        // Model data is set on meta after the sound and counters,
                                        // but still before setItemMeta, so it reaches the item.
                                        meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                        item.setItemMeta(meta);
                                        List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                        l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                        // The id is on disk before any money is taken, so the note
                                        // that is handed out is already redeemable.
                                        PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));

                                        // The balance is read again for the withdrawal rather than
                                        // reusing amount. The two are equal unless the balance
                                        // changed in between.
                                        getVaultEconomy().withdrawPlayer(sender.getName(),getVaultEconomy().getBalance(sender.getName()));

                                        // Dropping the note does not change the inventory, so the
                                        // second test below fails whenever this one passes. The
                                        // note therefore ends up either on the ground or in a
                                        // slot, not both.
                                        if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                            ((Entity) sender).getWorld().dropItem(((Entity) sender).getLocation(),item);

                                        }
                                        if(!(((InventoryHolder) sender).getInventory().firstEmpty() < 0)){
                                            ((InventoryHolder) sender).getInventory().setItem(((InventoryHolder) sender).getInventory().firstEmpty(),item);

                                        }

                                        // log.create true posts a green embed to log.url naming
                                        // the sender and their rounded coordinates. The sender's
                                        // head render is in the footer and the body render is the
                                        // image.
                                        if(checkEquals(getInstance().getConfig().get("log.create"),true)){
                                            final SDiscordWebhook webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));

                                            webhook.setUsername("Papercurrency");
                                            webhook.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");

                                            webhook.addEmbed(new EmbedObject("A Note is created", "By " + sender.getName() + " at " + Math.round(((Entity) sender).getLocation().getX()) + "," + Math.round(((Entity) sender).getLocation().getY()) + "," + Math.round(((Entity) sender).getLocation().getZ()), null, EmbedColor.GREEN,new Footer(String.valueOf(footerText),"https://crafatar.com/renders/head/" + String.valueOf(((Entity) sender).getUniqueId())),null,new Image("https://crafatar.com/renders/body/" + ((Entity) sender).getUniqueId())
                                            ));
                                            // execute sends the embed built above. The branch then
                                            // falls through to the end of the command without a
                                            // return.
                                            webhook.execute();

                                        }
                                    } else {
                                        // Reached when the balance is outside the range.
                                        // pc.message.amount gets %amount% as the balance, and only
                                        // & codes are translated, so hex colours in this message
                                        // stay as text.
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("pc.message.amount")).replace(String.valueOf("%amount%"), String.valueOf(amount))));
                                    }

                                }else{
                                    // Reached when player.vault has reached limitvault.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou reached your creation limit!")));

                                }
                            }else{
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou are not allowed to use in this world!")));

                            }
                        }

                        // xp path of pcmax, selected by any second argument.
                        if(checkEquals(type,"null")){

                            // The value is the current level as an int, not the points inside that
                            // level, so a player at level 30 with part of a bar makes a note of
                            // 30.
                            int amount = ((Player) sender).getLevel();
                            if(((List) getInstance().getConfig().get("worlds")).contains(((Entity)sender).getWorld().getName())){
                                // limitxp caps player.xp in the same way that limitvault caps
                                // player.vault.
                                if(((Number)getInstance().getConfig().get("limitxp")).doubleValue() > ((Number)PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp")).doubleValue()){
                                    // xp.min and xp.max bound the level, both ends included, so
                                    // level 0 is refused whenever xp.min is above 0.
                                    if(((Number)getInstance().getConfig().get("xp.max")).doubleValue() >= amount && ((Number)getInstance().getConfig().get("xp.min")).doubleValue() <= amount){
                                        List lore = new ArrayList();
                                        for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                            lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                        }
                                        ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                        ItemMeta meta = item.getItemMeta();
                                        UUID uuid = UUID.randomUUID();
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                        // The literal text null marks an xp note for onInteract.
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, "null");
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity)sender).getLocation().getX()) + ","+ String.valueOf(((Entity)sender).getLocation().getY()) + ","+ String.valueOf(((Entity)sender).getLocation().getZ()));
                                        // String.valueOf of an int, so the tag reads 30 with no
                                        // decimal part. onInteract still parses it as a double.
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, sender.getName());
                                        if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                            meta.addEnchant(Enchantment.LUCK, 1, false);
                                            meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                        }
                                        if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                            ((Player) sender).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                        }
                                        if(checkEquals(getInstance().getConfig().get("title"),true)){
                                            ((Player) sender).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                        }


                                        // The same rank-based sound choice as the money path, with
                                        // the group name looked up inline for the key.
                                        if(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup((Player) sender))){
                                            ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get("sound."+getVaultPermission().getPrimaryGroup((Player) sender)))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());
                                        }else{
                                            ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get("sound.global"))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());

                                        }


                                        // The sender's player.xp rises by one and player.totalxp
                                        // by the level count.
                                        PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp"))) + 1.0);
                                        PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) sender,"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));
                                        meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                        item.setItemMeta(meta);
                                        List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                        l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                        // After the save the sender's level is set to level minus
                                        // level, which is 0. The note is then dropped at the
                                        // sender's feet rather than placed in the inventory.
                                        PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));

                                        ((Player) sender).setLevel((int) ((double) ((Player) sender).getLevel() - ((Player) sender).getLevel()));
                                        ((Entity) sender).getWorld().dropItem(((Entity) sender).getLocation(),item);


                                        // The creation log is the same green embed as the money
                                        // path, with no mention of the note type.
                                        if(checkEquals(getInstance().getConfig().get("log.create"),true)){
                                            final SDiscordWebhook webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));

                                            webhook.setUsername("Papercurrency");
                                            webhook.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");

                                            webhook.addEmbed(new EmbedObject("A Note is created", "By " + sender.getName() + " at " + Math.round(((Entity) sender).getLocation().getX()) + "," + Math.round(((Entity) sender).getLocation().getY()) + "," + Math.round(((Entity) sender).getLocation().getZ()), null, EmbedColor.GREEN,new Footer(String.valueOf(footerText),"https://crafatar.com/renders/head/" + String.valueOf(((Entity) sender).getUniqueId())),null,new Image("https://crafatar.com/renders/body/" + ((Entity) sender).getUniqueId())
                                            ));
                                            webhook.execute();

                                        }


                                        // This return skips the usage check below. The money path
                                        // falls through to that check instead, but args[0] is
                                        // present there, so nothing more is sent.
                                        return true;
                                    }
                                    // Reached when the level is outside xp.min to xp.max.
                                    // xp.message.amount shows the level as %amount%.
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("xp.message.amount")).replace(String.valueOf("%amount%"), String.valueOf(amount))));

                                }else{
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou reached your creation limit!")));

                                }
                            }else{
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou are not allowed to use in this world!")));

                            }
                        }

                    }
                    // With no argument at all, only this usage line is sent, since both type
                    // branches require args[0].
                    if((args.length>0?args[0]:null) == null) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/pcmax withdraw <type>")));

                    }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }

        // pcbalance shows the sender's player.totalvault and player.totalxp as stored, for example
        // Money: 150.0Xp: 30.0, with no space before Xp. Each total rises with every note made for
        // the player and falls by the face value of every note that player redeems.
        if (cmd.getName().equalsIgnoreCase("pcbalance")) {
            try {


                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "Money: " + String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.totalvault")) + "Xp: " + String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.totalxp"))));
                }

             catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }
        // Only config.yml is reloaded; data.yml and player data stay as they are in memory.
        // Reloaded values take effect at once, because every read in this class goes through
        // getConfig() rather than a cached copy.
        if (cmd.getName().equalsIgnoreCase("pcreload")) {
            try {
                getInstance().reloadConfig();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&2Config reloaded")));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }

        // pc <word> <player|all> <amount> [type] gives notes of a fixed amount, typed as the third
        // argument, with the optional type as the fourth. Like pcrandom, it checks nothing against
        // the sender and takes nothing from anyone.
        if (cmd.getName().equalsIgnoreCase("pc")) {
            try {
                if((args.length>0?args[0]:null) != null && (args.length>1?args[1]:null) != null && (args.length>2?args[2]:null) != null){
                    // amount stays a String. It goes into %amount% and the item.amount tag exactly
                    // as typed, so pc give <player> 100 stores 100 where a double would print as
                    // 100.0. The counters parse it, and a non-number throws into the catch at that
                    // point.
                    String amount = args.length>2?args[2]:null;
                    String player = args.length>1?args[1]:null;
                    // no type argument means a money note, any given type means an xp note
                    String type = "null";
                    // The type is args[3], so any fourth word gives an xp note.
                    if((args.length>3?args[3]:null) == null){
                        type = "vault";
                    }
                    if((args.length>0?args[0]:null) != null && (args.length>1?args[1]:null) != null && (args.length>2?args[2]:null) != null){
                        if(checkEquals(args.length>1?args[1]:null,"all")){
                            if(checkEquals(type,"vault")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                    // %amount% is replaced with the typed text, so the lore shows
                                    // the amount in exactly the form the sender entered.
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, sender instanceof Entity ? String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()) : sender.getName());
                                // The raw text is stored, so onInteract later parses whatever was
                                // typed. For example, 1e3 would be read as 1000.0.
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                // Model data for money notes, read from custom_data_vault as in
                                // pcrandom.
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                // As in pcrandom, one item and meta are reused for every online
                                // player, and each pass writes its own uuid and name.
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                        ((Player) object).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(((Player) object).getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if(checkEquals(getInstance().getConfig().get("title"),true)){
                                        ((Player) object).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(((Player) object).getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }

                                    // player.vault of each recipient rises by one.
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.vault"))) + 1.0);
                                    // The typed amount is parsed here once per recipient and added
                                    // to that recipient's total.
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));

                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, ((Player) object).getName());
                                    item.setItemMeta(meta);
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    // One save per recipient, after the id is added.
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                    // A full inventory drops the note at that player's location
                                    // and continue moves to the next player.
                                    if(Bukkit.getPlayer(((Player) object).getName()).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                        Bukkit.getPlayer(((Player) object).getName()).getWorld().dropItem(Bukkit.getPlayer(((Player) object).getName()).getLocation(),item);
                                        continue;
                                    }

                                    Bukkit.getPlayer(((Player) object).getName()).getInventory().setItem(Bukkit.getPlayer(((Player) object).getName()).getInventory().firstEmpty(),item);
                                }
                                // This money branch returns right after its loop, so the xp test
                                // below is skipped.
                                return true;
                            }
                            if(checkEquals(type,"null")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                    // xp lore from xp.message.lore, with %tax% from xp.tax.
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, sender instanceof Entity ? String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()) : sender.getName());
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                // custom_data_xp gives the xp note its model data.
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                        ((Player) object).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(((Player) object).getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if(checkEquals(getInstance().getConfig().get("title"),true)){
                                        ((Player) object).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(((Player) object).getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }

                                    // The recipient's player.xp rises by one and player.totalxp by
                                    // the parsed amount.
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.xp"))) + 1.0);
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(((Player) object).getName()),"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));

                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, ((Player) object).getName());
                                    item.setItemMeta(meta);
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                    if(Bukkit.getPlayer(((Player) object).getName()).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                        Bukkit.getPlayer(((Player) object).getName()).getWorld().dropItem(Bukkit.getPlayer(((Player) object).getName()).getLocation(),item);
                                        continue;
                                    }

                                    Bukkit.getPlayer(((Player) object).getName()).getInventory().setItem(Bukkit.getPlayer(((Player) object).getName()).getInventory().firstEmpty(),item);
                                }
                                // Ends the command after every online player received an xp note.
                                return true;
                            }
                        } else if(!checkEquals(args.length>1?args[1]:null,"all")){
                            // Money note for one named player, built and delivered as in
                            // pcrandom's single-player branch.
                            if(checkEquals(type,"vault")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, sender instanceof Entity ? String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()) : sender.getName());
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                // The single note's id, written to the tag and then registered
                                // below.
                                UUID uuid = UUID.randomUUID();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                    // Feedback goes to the named recipient, with placeholders
                                    // filled for that player.
                                    Bukkit.getPlayer(args.length>1?args[1]:null).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                }
                                if(checkEquals(getInstance().getConfig().get("title"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                }

                                // The recipient's counters are updated, not the sender's.
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.vault"))) + 1.0);
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));

                                // item.player is the name as typed in the command.
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, args.length>1?args[1]:null);
                                item.setItemMeta(meta);
                                List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                // A full inventory drops the note and returns, so setItem never
                                // sees slot -1.
                                if(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty() < 0){
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                    Bukkit.getPlayer(args.length>1?args[1]:null).getWorld().dropItem(Bukkit.getPlayer(args.length>1?args[1]:null).getLocation(),item);
                                    return true;
                                }

                                Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().setItem(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty(),item);
                                return true;
                            }
                            // xp note for one named player, mirroring the money branch with the xp
                            // keys.
                            if(checkEquals(type,"null")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, sender instanceof Entity ? String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()) : sender.getName());
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                // custom_data_xp sets the xp model data.
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                UUID uuid = UUID.randomUUID();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                }
                                if(checkEquals(getInstance().getConfig().get("title"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                }

                                // The recipient's player.xp rises by one and player.totalxp by the
                                // parsed amount.
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.xp"))) + 1.0);
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, args.length>1?args[1]:null);
                                item.setItemMeta(meta);
                                List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                // A full inventory drops the note at the recipient's location.
                                if(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty() < 0){
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                    Bukkit.getPlayer(args.length>1?args[1]:null).getWorld().dropItem(Bukkit.getPlayer(args.length>1?args[1]:null).getLocation(),item);
                                    return true;
                                }

                                Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().setItem(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty(),item);
                                return true;
                            }
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/pc give <player> <amount> <type>")));
                    }
                } else {
                    // Sent when fewer than three arguments are given.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"/pc give <player> <amount> <type>"));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }

        // papercurrency <word> <amount> [type] turns a chosen amount of the sender's money, or
        // that many levels with a third argument, into a note. Unlike pcmax it requires
        // pc.withdraw or pc.vault for money and pc.withdraw or pc.xp for experience. It also
        // checks that the sender holds at least the amount.
        if (cmd.getName().equalsIgnoreCase("papercurrency")) {
            Object footerText = null;
            try {
                String type = "null";
                // The type is the third argument, args[2]. papercurrency withdraw 250 makes a
                // money note, and papercurrency withdraw 5 xp makes a note of 5 levels.
                if((args.length>2?args[2]:null) == null){
                    type = "vault";
                }
                // args[0] is only tested for presence, so any word stands in for withdraw.
                if((args.length>0?args[0]:null) == null){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/papercurrency withdraw <amount> <type>")));
                    return true;
                }
                if((args.length>1?args[1]:null) == null){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/papercurrency withdraw <amount> <type>")));
                    return true;
                }
                // A non-numeric amount throws NumberFormatException here, before any permission or
                // world check. The catch prints it without replying to the sender.
                double amount = Double.parseDouble(args.length>1?args[1]:null);
                if(checkEquals(type,"vault")){
                    // Either permission suffices: pc.withdraw covers both note kinds, while
                    // pc.vault covers money only.
                    if(sender.hasPermission("pc.withdraw") || sender.hasPermission("pc.vault")){
                        // As in pcmax, the sender is cast to Entity for the world test, so console
                        // use throws ClassCastException into the catch.
                        if(((List) getInstance().getConfig().get("worlds")).contains(((Entity)sender).getWorld().getName())) {
                            if(((Number)getInstance().getConfig().get("limitvault")).doubleValue() > ((Number)PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.vault")).doubleValue()){
                                // Three tests must all pass: pc.min <= amount <= pc.max, and a
                                // balance of at least amount. A balance of 200 with an amount of
                                // 250 fails even when 250 is within range, and pc.message.amount
                                // is sent.
                                if (((Number) getInstance().getConfig().get("pc.max")).doubleValue() >= amount && ((Number) getInstance().getConfig().get("pc.min")).doubleValue() <= amount && getVaultEconomy().getBalance(sender.getName()) >= amount) {
                                    List lore = new ArrayList();
                                    for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                        // The lore shows the parsed amount, so 250 appears as
                                        // 250.0, along with the sender's own placeholders.
                                        lore.add(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender, (ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"), String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                    }
                                    ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")), lore);
                                    ItemMeta meta = item.getItemMeta();
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "), String.valueOf("")));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + "," + String.valueOf(((Entity) sender).getLocation().getY()) + "," + String.valueOf(((Entity) sender).getLocation().getZ()));
                                    // The parsed double is stored, so the tag reads 250.0 and
                                    // onInteract pays from that value.
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, sender.getName());
                                    if (checkEquals(getInstance().getConfig().get("glow"), true)) {
                                        meta.addEnchant(Enchantment.LUCK, 1, false);
                                        meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                    }
                                    if (checkEquals(getInstance().getConfig().get("actionbar"), true)) {
                                        ((Player) sender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"), String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if (checkEquals(getInstance().getConfig().get("title"), true)) {
                                        ((Player) sender).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"), String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }


                                    // The sound key uses the sender's primary group when it is
                                    // listed under ranks; otherwise sound.global is played.
                                    String sound = "sound." + getVaultPermission().getPrimaryGroup((Player) sender);
                                    if(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup((Player) sender))){
                                        ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get(sound))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());
                                    }else{
                                        ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get("sound.global"))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());

                                    }


                                    // The sender's player.vault rises by one and player.totalvault
                                    // by the requested amount.
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()), "player.vault", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()), "player.vault"))) + 1.0);
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()), "player.totalvault", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) sender, "player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));
                                    meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                    item.setItemMeta(meta);
                                    List l = (List) PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "), String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(), "data.yml"));

                                    // Only the requested amount is withdrawn. The balance test
                                    // above is what ensures the sender has it.
                                    getVaultEconomy().withdrawPlayer(sender.getName(), Double.parseDouble(String.valueOf(amount)));
                                    // The same either-or as in pcmax: when the inventory is full
                                    // the note is dropped, and the slot test below fails.
                                    if (((InventoryHolder) sender).getInventory().firstEmpty() < 0) {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou Got Your Inventory Full it will be dropped!!")));
                                        ((Entity) sender).getWorld().dropItem(((Entity) sender).getLocation(), item);
                                    }
                                    if (!(((InventoryHolder) sender).getInventory().firstEmpty() < 0)) {
                                        ((InventoryHolder) sender).getInventory().setItem(((InventoryHolder) sender).getInventory().firstEmpty(), item);
                                    }

                                    // Creation logging works as in pcmax, with the text null as
                                    // footer.
                                    if(checkEquals(getInstance().getConfig().get("log.create"),true)){
                                        final SDiscordWebhook webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));

                                        webhook.setUsername("Papercurrency");
                                        webhook.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");

                                        webhook.addEmbed(new EmbedObject("A Note is created", "By " + sender.getName() + " at " + Math.round(((Entity) sender).getLocation().getX()) + "," + Math.round(((Entity) sender).getLocation().getY()) + "," + Math.round(((Entity) sender).getLocation().getZ()), null, EmbedColor.GREEN,new Footer(String.valueOf(footerText),"https://crafatar.com/renders/head/" + String.valueOf(((Entity) sender).getUniqueId())),null,new Image("https://crafatar.com/renders/body/" + ((Entity) sender).getUniqueId())
                                        ));
                                        webhook.execute();

                                    }

                                    // Returning here keeps the xp test below from running after a
                                    // money note.
                                    return true;
                                }
                                // Reached when the amount is out of range or above the balance.
                                // %amount% shows the parsed double, so 250 prints as 250.0.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("pc.message.amount")).replace(String.valueOf("%amount%"), String.valueOf(amount))));

                            }else{
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou reached your creation limit!")));

                            }
                            }else{
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou are not allowed to use in this world!")));

                            }
                    }else{
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou Dont have perms to use this!!"));

                    }
                }
                // xp path, chosen by any third argument.
                if(checkEquals(type,"null")){
                    // pc.xp or pc.withdraw grants the xp path.
                    if(sender.hasPermission("pc.withdraw") || sender.hasPermission("pc.xp")){
                        if(((List) getInstance().getConfig().get("worlds")).contains(((Entity)sender).getWorld().getName())) {
                            // limitxp is compared against the sender's player.xp before anything
                            // is built.
                            if(((Number)getInstance().getConfig().get("limitxp")).doubleValue() > ((Number)PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp")).doubleValue()){
                                // The level must cover the amount: at level 10, an amount of 10
                                // passes and 10.5 fails. A fractional amount within range is
                                // accepted, and the level subtraction below truncates it.
                                if (((Number) getInstance().getConfig().get("xp.max")).doubleValue() >= amount && ((Number) getInstance().getConfig().get("xp.min")).doubleValue() <= amount && ((Player)sender).getLevel() >= amount) {
                                    List lore = new ArrayList();
                                    for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                        lore.add(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender, (ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"), String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                    }
                                    ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")), lore);
                                    ItemMeta meta = item.getItemMeta();
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "), String.valueOf("")));
                                    // The literal text null marks the note as xp for onInteract.
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, "null");
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + "," + String.valueOf(((Entity) sender).getLocation().getY()) + "," + String.valueOf(((Entity) sender).getLocation().getZ()));
                                    // The tag keeps any fraction, so 12.5 is stored as 12.5 even
                                    // though levels are whole numbers.
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, sender.getName());

                                    if (checkEquals(getInstance().getConfig().get("glow"), true)) {
                                        meta.addEnchant(Enchantment.LUCK, 1, false);
                                        meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                    }
                                    if (checkEquals(getInstance().getConfig().get("actionbar"), true)) {
                                        ((Player) sender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"), String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if (checkEquals(getInstance().getConfig().get("title"), true)) {
                                        ((Player) sender).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(sender.getName()), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"), String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }




                                    // The rank-based sound choice, with the group looked up again
                                    // for the key.
                                    if(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup((Player) sender))){
                                        ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get("sound."+getVaultPermission().getPrimaryGroup((Player) sender)))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());
                                    }else{
                                        ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get("sound.global"))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());

                                    }

                                    // The sender's player.xp rises by one and player.totalxp by
                                    // the amount.
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp"))) + 1.0);
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) sender,"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));
                                    meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                    item.setItemMeta(meta);
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    // After the save the level drops by the amount and the result
                                    // is cast to int. Level 30 minus 12.5 gives 17.5, set as 17,
                                    // while the note's tag keeps 12.5.
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));

                                    ((Player)sender).setLevel((int)(((Player)sender).getLevel() - amount));


                                    // Unlike the xp path of pcmax, the note goes into a free slot
                                    // when there is one and is dropped only when the inventory is
                                    // full.
                                    if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        ((Entity) sender).getWorld().dropItem(((Entity) sender).getLocation(),item);

                                    }
                                    if(!(((InventoryHolder) sender).getInventory().firstEmpty() < 0)){
                                        ((InventoryHolder) sender).getInventory().setItem(((InventoryHolder) sender).getInventory().firstEmpty(),item);


                                    }

                                    // The creation log is sent when log.create is true, with the
                                    // same embed as the money path.
                                    if(checkEquals(getInstance().getConfig().get("log.create"),true)){
                                        final SDiscordWebhook webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));

                                        webhook.setUsername("Papercurrency");
                                        webhook.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");

                                        webhook.addEmbed(new EmbedObject("A Note is created", "By " + sender.getName() + " at " + Math.round(((Entity) sender).getLocation().getX()) + "," + Math.round(((Entity) sender).getLocation().getY()) + "," + Math.round(((Entity) sender).getLocation().getZ()), null, EmbedColor.GREEN,new Footer(String.valueOf(footerText),"https://crafatar.com/renders/head/" + String.valueOf(((Entity) sender).getUniqueId())),null,new Image("https://crafatar.com/renders/body/" + ((Entity) sender).getUniqueId())
                                        ));
                                        webhook.execute();

                                    }


                                    return true;
                                }
                                // Reached when the amount is outside xp.min to xp.max, or above
                                // the current level.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("xp.message.amount")).replace(String.valueOf("%amount%"), String.valueOf(amount))));
                            }else{
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou reached your creation limit!")));
                            }
                        }else{
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou are not allowed to use in this world!")));
                        }
                    }else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou Dont have perms to use this"));
                    }
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }


        // Commands not matched above also return true.
        return true;
    }

    public static void procedure(java.lang.String $global$procedure, List $arg) throws Exception {}

    public static java.lang.Object function(java.lang.String $global$function, List $arg) throws Exception {
        return null;
    }

    /**
     * A List argument is returned as-is, not copied, so changes to the result change the caller's
     * list.
     */
    public static List createList(java.lang.Object $object) {
        // A List is iterated as given. Bukkit.getOnlinePlayers() is declared as a Collection, so
        // depending on its runtime type the command loops get either that object itself or a copy
        // made by the addAll branch.
        if ($object instanceof List)
            return (List) $object;
        // For example, an int[] of 3 and 4 gives [3, 4] as Integers. An Iterator is drained, so it
        // is exhausted afterwards. Any other object, such as a String, becomes a one-element list.
        List $list = new ArrayList<>();
        // A null argument passes every instanceof check and fails here with a
        // NullPointerException.
        if ($object.getClass().isArray()) {
            // Array.get boxes elements, so primitive arrays such as int[] work as well as object
            // arrays.
            for (int $index = 0, $length = Array.getLength($object); $index < $length; ++$index)
                $list.add(Array.get($object, $index));
        } else if ($object instanceof java.util.Collection)
            $list.addAll((java.util.Collection) $object);
        else if ($object instanceof java.util.Iterator)
            ((java.util.Iterator) $object).forEachRemaining((java.lang.Object $e) -> $list.add($e));
        else
            $list.add($object);
        return $list;
    }

    /**
     * Copies a resource bundled with the plugin at /<name> into the data folder, creating parent
     * folders, unless the target already exists. An IOException from the copy is printed, and any
     * other Throwable is rethrown unchecked through rethrow$.
     */
    public static void createResourceFile(java.lang.String $resource) {
        try {
            // resolve keeps sub-folders in the name, so lang/en.yml lands at <data
            // folder>/lang/en.yml.
            Path $location = getInstance().getDataFolder().toPath().resolve($resource);
            // Copying happens only when the file is absent, so edits to an existing file are kept.
            if (Files.notExists($location)) {
                // The leading slash makes getResourceAsStream search from the root of the class
                // path instead of beside this class's package.
                try (java.io.InputStream $source = PluginMain.class
                        .getResourceAsStream(new java.lang.StringBuilder().append('/').append($resource).toString())) {
                    // Files.copy does not create parent folders.
                    Files.createDirectories($location.getParent());
                    // Files.copy without options refuses an existing target with
                    // FileAlreadyExistsException, an IOException that is printed. The notExists
                    // test above normally rules that case out.
                    Files.copy($source, $location);
                } catch (java.io.IOException $e) {
                    $e.printStackTrace();
                }
            }
        } catch (Throwable undeclared$) {
            // Any other Throwable is thrown on unchanged; rethrow$ lets checked exceptions pass
            // without a throws clause on this method.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the plugin stored in onEnable, or null before onEnable runs.
     */
    public static PluginMain getInstance() {
        return instance;
    }

    /**
     * After the first lookup the provider stays cached in the public static field.
     */
    public static Chat getVaultChat() {
        if (vaultChat == null) {
            RegisteredServiceProvider<Chat> registration = Bukkit.getServicesManager()
                    .getRegistration(Chat.class);
            // A missing registration leaves the field null, so a later call looks again.
            vaultChat = registration == null ? null : registration.getProvider();
        }
        return vaultChat;
    }

    /**
     * Unlike getVaultChat, this needs an Economy provider registered with the services manager.
     * With none, getRegistration returns null and getProvider throws NullPointerException. The
     * commands' catch blocks print that exception, and onInteract passes it on through its throws
     * clause.
     */
    public static Economy getVaultEconomy() {
        if (vaultEconomy == null) {
            RegisteredServiceProvider<Economy> registration = Bukkit.getServicesManager()
                    .getRegistration(Economy.class);
            vaultEconomy = registration.getProvider();
        }
        return vaultEconomy;
    }

    /**
     * Needs a Permission provider registered the same way, or the lookup throws
     * NullPointerException. pcmax, papercurrency and onInteract call it for the sound choice.
     */
    public static Permission getVaultPermission() {
        if (vaultPermission == null) {
            RegisteredServiceProvider<Permission> registration = Bukkit
                    .getServicesManager().getRegistration(Permission.class);
            vaultPermission = registration.getProvider();
        }
        return vaultPermission;
    }

    /**
     * Runs on each join, so the counters that the commands read as Numbers hold 0.0 for any player
     * who has joined since their keys went missing.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onJoin(PlayerJoinEvent event) throws Exception {
        // Each key is set only when it has no value, so balances a player already has survive
        // every later join. Parsing "0" stores a Double 0.0, not an Integer, so later numeric
        // reads see the same boxed type for new and returning players.
        if (PlayerDataManager.getInstance().getData(event.getPlayer(), "player.money") == null) {
            PlayerDataManager.getInstance().setData(event.getPlayer(), "player.money",
                    Double.parseDouble("0"));
        }
        if (PlayerDataManager.getInstance().getData(event.getPlayer(), "player.totalvault") == null) {
            PlayerDataManager.getInstance().setData(event.getPlayer(), "player.totalvault",
                    Double.parseDouble("0"));
        }
        if (PlayerDataManager.getInstance().getData(event.getPlayer(), "player.totalxp") == null) {
            PlayerDataManager.getInstance().setData(event.getPlayer(), "player.totalxp",
                    Double.parseDouble("0"));
        }
        if (PlayerDataManager.getInstance().getData(event.getPlayer(), "player.vault") == null) {
            PlayerDataManager.getInstance().setData(event.getPlayer(), "player.vault",
                    Double.parseDouble("0"));
        }
        if (PlayerDataManager.getInstance().getData(event.getPlayer(), "player.xp") == null) {
            PlayerDataManager.getInstance().setData(event.getPlayer(), "player.xp",
                    Double.parseDouble("0"));
        }
    }

    /**
     * Redeems a note on right-click. A registered UUID pays out experience or money minus tax and
     * is unregistered; an unregistered one is treated as a duplicate.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onInteract(PlayerInteractEvent event2) throws Exception {
        // Only right-clicks, in the air or on a block, redeem. Left-clicks and physical actions
        // are ignored.
        if (checkEquals(event2.getAction(), Action.RIGHT_CLICK_AIR) || checkEquals(event2.getAction(), Action.RIGHT_CLICK_BLOCK)) {
            // Only items of the configured "item" material are considered. An unknown material
            // name makes getMaterial return null, and checkEquals then rejects every item.
            if (event2.getItem() != null && checkEquals(event2.getMaterial(), Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))))) {
                // Only items carrying the item.uuid tag count as notes. Plain items of the same
                // material are ignored.
                if (event2.getItem().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.uuid"),
                        PersistentDataType.STRING) != null) {
                    // Permission is checked only once the item is known to be a note, so ordinary
                    // right-clicks never show the denial message.
                    if (event2.getPlayer().hasPermission("pc.redeem")) {
                        // The "uuid" list in data.yml is the register of notes that can still be
                        // redeemed. A successful redeem removes the note's UUID from it, so any
                        // copy carrying the same UUID fails this check and goes to the duplicate
                        // branch.
                        if (((List<String>) PERSISTENT_VARIABLES.get("uuid")).contains(event2.getItem().getItemMeta()
                                .getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING))) {
                            // amount is the figure shown in the redeem messages. It is the net
                            // after tax, except on an own-note redeem under taxother, where it is
                            // the face value.
                            double withdraw;
                            OfflinePlayer ofplayer;
                            double tax;
                            double amount;
                            ItemMeta meta = event2.getItem().getItemMeta();
                            // One note is taken from the stack before any payout. Later tag reads
                            // go through meta, which was taken on the line above before this
                            // decrement, rather than through the item.
                            event2.getItem().setAmount((int) (event2.getItem().getAmount() - 1.0));
                            // item.amount is stored as a string. A non-numeric value throws
                            // NumberFormatException after the note has already been taken.
                            withdraw = Double.parseDouble(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING));
                            // The value passes through text to a double, so 0.05 written as a
                            // number or as a quoted string both work. A missing key gives the text
                            // null and a NumberFormatException after the note has already been
                            // taken.
                            tax = Double.parseDouble(String.valueOf(getInstance().getConfig().get(checkEquals(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING), "null") ? "xp.tax" : "pc.tax")));
                            // The tax (xp.tax for an xp note, pc.tax otherwise) is a fraction of the
                            // note's face value. For example, withdraw 100 with tax 0.05 gives
                            // calculatedTax 5 and net 95.
                            double calculatedTax = withdraw * tax;
                            // With tax 0 the net equals the face value and the tax totals grow by
                            // 0. With tax 0.2, a note of 50 pays 40 and adds 10 to the total.
                            double net = withdraw - calculatedTax;
                            // A note whose item.type tag is the literal string "null" pays out
                            // experience. Any other value pays money through the Vault economy.
                            if (checkEquals(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING), "null")) {
                                // taxother must be the boolean true. When it is off, xp notes are
                                // taxed for every redeemer, the owner included, and the round
                                // setting alone chooses between levels and points.
                                if (checkEquals(getInstance().getConfig().get("taxother"), true)) {
                                    // With taxother on, a player redeeming a note whose
                                    // item.player tag is their own name gets the full face value
                                    // untaxed, and nothing is added to taxcollectedxp.
                                    if (checkEquals(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING), event2.getPlayer().getName())) {
                                        // The owner's own note returns the full face value as
                                        // experience points, truncated to an int.
                                        event2.getPlayer().giveExp((int) Double.parseDouble((String) meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING)));
                                        // The face value is what the messages show here, and
                                        // taxcollectedxp stays unchanged.
                                        amount = Double.parseDouble(String.valueOf(withdraw));
                                    } else if (checkEquals(getInstance().getConfig().get("round"), true)) {
                                        // In round mode net is added as whole levels, rounded half
                                        // up: net 9.6 adds 10 levels. Without round mode, giveExp
                                        // grants experience points instead.
                                        event2.getPlayer().setLevel((int) ((double) event2.getPlayer().getLevel() + Math.round(Double.parseDouble(String.valueOf(net)))));
                                        // taxcollectedxp must already hold a number in data.yml,
                                        // or the cast or unboxing fails.
                                        PERSISTENT_VARIABLES.set("taxcollectedxp", ((Number) PERSISTENT_VARIABLES.get("taxcollectedxp")).doubleValue() + calculatedTax);
                                        amount = Double.parseDouble(String.valueOf(net));
                                    } else {
                                        // giveExp adds experience points, truncated to an int. A
                                        // net of 9.6 gives 9 points, which is not the same as 9
                                        // levels.
                                        event2.getPlayer().giveExp((int) Double.parseDouble(String.valueOf(net)));
                                        PERSISTENT_VARIABLES.set("taxcollectedxp", ((Number) PERSISTENT_VARIABLES.get("taxcollectedxp")).doubleValue() + calculatedTax);
                                        amount = Double.parseDouble(String.valueOf(net));
                                    }
                                } else if (checkEquals(getInstance().getConfig().get("round"), true)) {
                                    // Same payout rules as in the taxother branch, applied to
                                    // every xp note whoever made it.
                                    event2.getPlayer().setLevel((int) ((double) event2.getPlayer().getLevel() + Math.round(Double.parseDouble(String.valueOf(net)))));
                                    PERSISTENT_VARIABLES.set("taxcollectedxp", ((Number) PERSISTENT_VARIABLES.get("taxcollectedxp")).doubleValue() + calculatedTax);
                                    amount = Double.parseDouble(String.valueOf(net));
                                } else {
                                    event2.getPlayer().giveExp((int) Double.parseDouble(String.valueOf(net)));
                                    PERSISTENT_VARIABLES.set("taxcollectedxp", ((Number) PERSISTENT_VARIABLES.get("taxcollectedxp")).doubleValue() + calculatedTax);
                                    amount = Double.parseDouble(String.valueOf(net));
                                }
                                ((List) PERSISTENT_VARIABLES.get("uuid")).remove(meta.getPersistentDataContainer()
                                        .get(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING));
                                // The xp branch removes the uuid only after the payout and then
                                // saves data.yml at once, so a restart cannot bring the id back.
                                PERSISTENT_VARIABLES.save(new File(getDataFolder(), "data.yml"));
                                // xp.message.redeem gets %amount% as the shown amount, for example
                                // 95.0 for a note of 100 taxed at 0.05.
                                String msg = String.valueOf(getInstance().getConfig().get("xp.message.redeem")).replace("%amount%", String.valueOf(amount));
                                // Hex colours are rewritten before '&' translation. For example,
                                // "#ff8800" becomes "&x&f&f&8&8&0&0", which
                                // translateAlternateColorCodes turns into a hex colour sequence.
                                event2.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(msg).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                // The action bar and title here fill only %amount%. Unlike the
                                // creation messages, no PlaceholderAPI placeholders are applied.
                                if (checkEquals(getInstance().getConfig().get("actionbar"), true)) {
                                    event2.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&',
                                            HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace("%amount%", String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))));
                                }
                                // The title line is the configured item name, and the subtitle is
                                // xp.message.title with the amount filled in.
                                if (checkEquals(getInstance().getConfig().get("title"), true)) {
                                    event2.getPlayer().sendTitle(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace("%amount%", String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                // Player data is keyed by OfflinePlayer, so the online player is
                                // passed in that form.
                                ofplayer = (OfflinePlayer) event2.getPlayer();
                                // player.xp drops by one per redeemed note. player.totalxp drops
                                // by the note's face value from item.amount, not by the taxed net.
                                PlayerDataManager.getInstance().setData(ofplayer, "player.xp", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(ofplayer, "player.xp"))) - 1.0);
                                ofplayer = (OfflinePlayer) event2.getPlayer();
                                PlayerDataManager.getInstance().setData(ofplayer, "player.totalxp", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(ofplayer, "player.totalxp"))) - Double.parseDouble((String) meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING)));
                                // log.withdraw posts a redeem embed to log.url. The embed title is
                                // the same for xp and money notes; only the " of xp" or " of $"
                                // ending of the description tells them apart, and that ending
                                // shows the face value.
                                if (checkEquals(getInstance().getConfig().get("log.withdraw"), true)) {
                                    // A new webhook per redeem, posting under the redeemer's name.
                                    SDiscordWebhook withdraws = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));
                                    withdraws.setUsername(event2.getPlayer().getName());
                                    withdraws.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");
                                    // The log entry records the rounded coordinates and the note's
                                    // face value, not the net amount paid.
                                    withdraws.addEmbed(new EmbedObject("Papercurrency vault note redeemed", new StringBuilder("by  ").append(event2.getPlayer().getName()).append(" at ").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getX()))).append(",").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getY()))).append(",").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getZ()))).append(" of xp").append(String.valueOf(Double.parseDouble((String) meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING)))).toString()));
                                    withdraws.execute();
                                }
                            } else {
                                ((List) PERSISTENT_VARIABLES.get("uuid")).remove(meta.getPersistentDataContainer()
                                        .get(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING));
                                // The money branch removes the uuid before paying and does not
                                // save data.yml itself. The removal reaches disk with the next
                                // save, such as a note creation, an xp redeem or onDisable.
                                if (checkEquals(getInstance().getConfig().get("taxother"), true)) {
                                    if (checkEquals(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING), event2.getPlayer().getName())) {
                                        ofplayer = (OfflinePlayer) event2.getPlayer();
                                        // The owner's own note deposits the full face value and
                                        // leaves taxcollected unchanged.
                                        getVaultEconomy().depositPlayer(ofplayer, Double.parseDouble(String.valueOf(withdraw)));
                                        amount = Double.parseDouble(String.valueOf(withdraw));
                                    } else if (checkEquals(getInstance().getConfig().get("round"), true)) {
                                        ofplayer = (OfflinePlayer) event2.getPlayer();
                                        // In round mode the deposit is net rounded to the nearest
                                        // whole unit. The figure shown to the player in messages
                                        // stays unrounded.
                                        getVaultEconomy().depositPlayer(ofplayer, Math.round(Double.parseDouble(String.valueOf(net))));
                                        // taxcollected must already hold a number in data.yml, or
                                        // the cast or unboxing fails.
                                        PERSISTENT_VARIABLES.set("taxcollected", ((Number) PERSISTENT_VARIABLES.get("taxcollected")).doubleValue() + calculatedTax);
                                        amount = Double.parseDouble(String.valueOf(net));
                                    } else {
                                        ofplayer = (OfflinePlayer) event2.getPlayer();
                                        // Without round mode the deposit is the net as computed,
                                        // for example 95.0 for a note of 100 at 0.05.
                                        getVaultEconomy().depositPlayer(ofplayer, Double.parseDouble(String.valueOf(net)));
                                        PERSISTENT_VARIABLES.set("taxcollected", ((Number) PERSISTENT_VARIABLES.get("taxcollected")).doubleValue() + calculatedTax);
                                        amount = Double.parseDouble(String.valueOf(net));
                                    }
                                } else if (checkEquals(getInstance().getConfig().get("round"), true)) {
                                    ofplayer = (OfflinePlayer) event2.getPlayer();
                                    // Round mode without taxother: a net of 94.5 deposits 95,
                                    // while the message still shows 94.5.
                                    getVaultEconomy().depositPlayer(ofplayer, Math.round(Double.parseDouble(String.valueOf(net))));
                                    PERSISTENT_VARIABLES.set("taxcollected", ((Number) PERSISTENT_VARIABLES.get("taxcollected")).doubleValue() + calculatedTax);
                                    amount = Double.parseDouble(String.valueOf(net));
                                } else {
                                    ofplayer = (OfflinePlayer) event2.getPlayer();
                                    getVaultEconomy().depositPlayer(ofplayer, Double.parseDouble(String.valueOf(net)));
                                    PERSISTENT_VARIABLES.set("taxcollected", ((Number) PERSISTENT_VARIABLES.get("taxcollected")).doubleValue() + calculatedTax);
                                    amount = Double.parseDouble(String.valueOf(net));
                                }
                                // pc.message.redeem gets %amount% as the shown amount and is sent
                                // with hex and & codes translated.
                                String msg = String.valueOf(getInstance().getConfig().get("pc.message.redeem")).replace("%amount%", String.valueOf(amount));
                                event2.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(msg).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                if (checkEquals(getInstance().getConfig().get("actionbar"), true)) {
                                    event2.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&',
                                            HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace("%amount%", String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))));
                                }
                                if (checkEquals(getInstance().getConfig().get("title"), true)) {
                                    // The title is the item name, and the subtitle is
                                    // pc.message.title with %amount% filled.
                                    event2.getPlayer().sendTitle(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace("%amount%", String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ofplayer = (OfflinePlayer) event2.getPlayer();
                                // Same bookkeeping for money notes: player.vault drops by one and
                                // player.totalvault by the untaxed face value.
                                PlayerDataManager.getInstance().setData(ofplayer, "player.vault", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(ofplayer, "player.vault"))) - 1.0);
                                ofplayer = (OfflinePlayer) event2.getPlayer();
                                // The face value is parsed again from item.amount, which gives the
                                // same number as withdraw.
                                PlayerDataManager.getInstance().setData(ofplayer, "player.totalvault", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(ofplayer, "player.totalvault"))) - Double.parseDouble((String) meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING)));
                                if (checkEquals(getInstance().getConfig().get("log.withdraw"), true)) {
                                    SDiscordWebhook withdraws = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));
                                    withdraws.setUsername(event2.getPlayer().getName());
                                    withdraws.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");
                                    withdraws.addEmbed(new EmbedObject("Papercurrency vault note redeemed", new StringBuilder("by  ").append(event2.getPlayer().getName()).append(" at ").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getX()))).append(",").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getY()))).append(",").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getZ()))).append(" of $").append(String.valueOf(Double.parseDouble((String) meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING)))).toString()));
                                    withdraws.execute();
                                }
                            }
                            // The sound key is built from the player's primary permission group.
                            // It is used only when that group is listed under "ranks"; otherwise
                            // sound.global is played.
                            String sound = "sound." + getVaultPermission().getPrimaryGroup(event2.getPlayer());
                            // contains yields a Boolean, which checkEquals matches against true
                            // through equals.
                            if (checkEquals(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup(event2.getPlayer())), true)) {
                                // Sound.valueOf throws IllegalArgumentException if the configured
                                // name is not a Sound constant. volume and pitch must be numbers
                                // in the config.
                                event2.getPlayer().playSound(event2.getPlayer(), Sound.valueOf(String.valueOf(getInstance().getConfig().get(sound))), ((Number) getInstance().getConfig().get("volume")).floatValue(), ((Number) getInstance().getConfig().get("pitch")).floatValue());
                            } else {
                                // sound.global is played for players whose group is not listed
                                // under ranks. A missing key makes Sound.valueOf fail on the text
                                // null.
                                event2.getPlayer().playSound(event2.getPlayer(), Sound.valueOf(String.valueOf(getInstance().getConfig().get("sound.global"))), ((Number) getInstance().getConfig().get("volume")).floatValue(), ((Number) getInstance().getConfig().get("pitch")).floatValue());
                            }
                        } else {
                            // The note's UUID is no longer registered, so this copy is a duplicate
                            ItemMeta meta = event2.getItem().getItemMeta();
                            // cord reads <name> at x,y,z with each coordinate rounded, for example
                            // <name> at 13,64,-3.
                            String cord = new StringBuilder(String.valueOf(event2.getPlayer().getName())).append(
                                    " at ").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getX()))).append(",").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getY()))).append(",").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getZ()))).toString();
                            // %player% becomes the redeemer's name and rounded coordinates.
                            // %player1% becomes the item.cord tag stored on the note.
                            String msg = String.valueOf(getInstance().getConfig().get("message.dupe")).replace("%player%", String.valueOf(cord)).replace("%player1%", String.valueOf(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING)));
                            // The notice is broadcast to the server with & codes translated. Hex
                            // colours are not converted here.
                            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
                            // The duplicate copy is consumed as well, so it cannot be tried again.
                            event2.getItem().setAmount((int) (event2.getItem().getAmount() - 1.0));
                            // status becomes baned when a punish command is dispatched, and stays
                            // null otherwise. It only feeds the webhook footer.
                            String status = null;
                            // With punishment on, anyone redeeming a duplicate is punished. The
                            // console runs "<punish> <player name> <banmessage>".
                            if (checkEquals(getInstance().getConfig().get("punishment"), true)) {
                                // The command is plain concatenation run as the console. With
                                // punish set to ban and banmessage set to Duping, the console runs
                                // ban <name> Duping.
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), String.valueOf(getInstance().getConfig().get("punish")) + " " + event2.getPlayer().getName() + " " + getInstance().getConfig().get("banmessage"));
                                status = "baned";
                            } else if (checkEquals(getInstance().getConfig().get("punishmentsame"), true)) {
                                if (checkEquals(event2.getPlayer().getName(), meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING))) {
                                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), String.valueOf(getInstance().getConfig().get("punish")) + " " + event2.getPlayer().getName() + " " + getInstance().getConfig().get("banmessage"));
                                    status = "baned";
                                }
                            }
                            // Duplicate reports go to the "url" webhook, while redeem logs use
                            // "log.url". Nothing is sent unless "webhook" is true.
                            SDiscordWebhook dupe = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("url")));
                            if (checkEquals(getInstance().getConfig().get("webhook"), true)) {
                                // The report is posted under the redeemer's name as a red embed,
                                // with message.discord filled the same way as the broadcast.
                                dupe.setUsername(event2.getPlayer().getName());
                                dupe.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");
                                // status is null when no punishment ran, and String.valueOf puts
                                // the text "null" in the footer.
                                dupe.addEmbed(new EmbedObject("A Duper Found", String.valueOf(getInstance().getConfig().get("message.discord")).replace("%player%", String.valueOf(cord)).replace("%player1%", String.valueOf(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING))), null, EmbedColor.RED, new Footer(String.valueOf(status), "https://crafatar.com/renders/head/" + String.valueOf(event2.getPlayer().getUniqueId())), null, new Image("https://crafatar.com/renders/body/" + String.valueOf(event2.getPlayer().getUniqueId()))));
                                dupe.execute();
                            }
                        }
                    } else {
                        // Shown only when a tagged note is right-clicked without pc.redeem. The
                        // note is not taken, because the stack is reduced only in the branches
                        // above.
                        event2.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou dont have permission to use this")));
                    }
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onBlockPlace(BlockPlaceEvent event) throws Exception {
        // If the configured note material is a placeable block, placing a tagged note is
        // cancelled, so the note is not lost as a block. "item" must name a valid Material,
        // because getMaterial returns null otherwise.
        if (Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))).isBlock()) {
            // Only the item.uuid tag is checked, not the uuid list, so registered notes and
            // duplicates alike are kept from being placed.
            if (event.getItemInHand().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING) != null) {
                // Cancelling the event leaves the note in the player's hand.
                event.setCancelled(true);
            }
        }
    }

    /**
     * If the material has no item meta, for example AIR, the stack is returned without a name or
     * lore.
     */
    public static ItemStack getNamedItemWithLore(Material material, String name, List<String> lore) {
        // Creates a stack of one item of the given material.
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta != null) {
            itemMeta.setDisplayName(name);
            itemMeta.setLore(lore);

            // getItemMeta hands out a copy, so the edited meta has to be written back for the name
            // and lore to appear on the item.
            item.setItemMeta(itemMeta);
        }

        return item;
    }

    /**
     * Returns false when either side is null. Two Numbers are compared by double value, so Integer
     * 1 equals Double 1.0. Everything else uses equals, so a config string "true" does not match
     * Boolean true.
     */
    public static boolean checkEquals(Object first, Object second) {
        boolean equals = false;
        if (first != null && second != null) {
            if (first instanceof Number && second instanceof Number) {
                // Integer 1 and Double 1.0 both become 1.0 and match. NaN never matches, not even
                // itself, because == on NaN is false.
                return ((Number) first).doubleValue() == ((Number) second).doubleValue();
            }
            // For enum values such as Action and Material, equals is identity, so RIGHT_CLICK_AIR
            // matches only itself.
            equals = first.equals(second);
        }
        return equals;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it; the cast to T is unchecked. The
     * RuntimeException return type lets callers write "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is erased at run time, so the original Throwable is thrown unchanged and the
        // method never actually returns.
        throw (T) thrown;
    }
}
