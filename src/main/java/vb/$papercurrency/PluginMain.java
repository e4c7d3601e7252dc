package vb.$papercurrency;

import java.io.File;
import java.io.IOException;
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
import org.bukkit.event.Listener;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

import ru.sal4i.sdiscordwebhook.EmbedColor;
import ru.sal4i.sdiscordwebhook.EmbedObject;
import ru.sal4i.sdiscordwebhook.SDiscordWebhook;
import ru.sal4i.sdiscordwebhook.embed.Footer;
import ru.sal4i.sdiscordwebhook.embed.Image;

public class PluginMain extends JavaPlugin implements Listener {

    private static PluginMain instance;

    public static Chat vaultChat;

    public static Economy vaultEconomy;
    public static Permission vaultPermission;

    public static Pattern HEX_PATTERN = Pattern.compile("#([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])");

    public static YamlConfiguration PERSISTENT_VARIABLES;

    @Override
    public void onEnable() {

        instance = this;

        getServer().getPluginManager().registerEvents(this, this);

        saveDefaultConfig();

        getServer().getPluginManager().registerEvents(PlayerDataManager.getInstance(), this);

        PERSISTENT_VARIABLES = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(),"data.yml"));
        try {
            if(PERSISTENT_VARIABLES.get("uuid") == null){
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

    @Override
    public void onDisable() {

        PlayerDataManager.getInstance().saveAllData();
        try {
            PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("pcrandom")) {
            try {
                if((args.length>0?args[0]:null) != null && (args.length>1?args[1]:null) != null && (args.length>2?args[2]:null) != null && (args.length>3?args[3]:null) != null){
                    double amount = ThreadLocalRandom.current().nextDouble(Double.parseDouble(args.length>2?args[2]:null),Double.parseDouble(args.length>3?args[3]:null));
                    String player = args.length>1?args[1]:null;
                    // no type argument means a money note, any given type means an xp note
                    String type = "null";
                    if((args.length>4?args[4]:null) == null){
                        type = "vault";
                    }
                    if((args.length>0?args[0]:null) != null && (args.length>1?args[1]:null) != null && (args.length>2?args[2]:null) != null && (args.length>3?args[3]:null) != null){
                        if(checkEquals(args.length>1?args[1]:null,"all")){
                            if(checkEquals(type,"vault")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                        ((Player) object).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(String.valueOf(object)),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if(checkEquals(getInstance().getConfig().get("title"),true)){
                                        ((Player) object).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(String.valueOf(object)),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }

                                    PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(String.valueOf(object)),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(String.valueOf(object)),"player.vault"))) + 1.0);
                                    PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(String.valueOf(object)),"totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));

                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, String.valueOf(object));
                                    item.setItemMeta(meta);
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                    if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                        Bukkit.getPlayer(String.valueOf(object)).getWorld().dropItem(Bukkit.getPlayer(String.valueOf(object)).getLocation(),item);
                                        continue;
                                    }

                                    Bukkit.getPlayer(String.valueOf(object)).getInventory().setItem(Bukkit.getPlayer(String.valueOf(object)).getInventory().firstEmpty(),item);
                                }
                            }
                            if(checkEquals(type,"null")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                        ((Player) object).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(String.valueOf(object)),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if(checkEquals(getInstance().getConfig().get("title"),true)){
                                        ((Player) object).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(String.valueOf(object)),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }

                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.xp"))) + 1.0);
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(String.valueOf(object)),"totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));

                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, String.valueOf(object));
                                    item.setItemMeta(meta);
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                    if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                        Bukkit.getPlayer(args.length>1?args[1]:null).getWorld().dropItem(Bukkit.getPlayer(args.length>1?args[1]:null).getLocation(),item);
                                        continue;
                                    }

                                    Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().setItem(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty(),item);
                                }

                                return true;
                            }
                        } else if(!checkEquals(args.length>1?args[1]:null,"all")){
                            if(checkEquals(type,"vault")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                UUID uuid = UUID.randomUUID();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                }
                                if(checkEquals(getInstance().getConfig().get("title"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                }

                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.vault"))) + 1.0);
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));

                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, args.length>1?args[1]:null);
                                item.setItemMeta(meta);
                                List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                if(!(((InventoryHolder) sender).getInventory().firstEmpty() < 0)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().setItem(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty(),item);
                                } else {
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                    Bukkit.getPlayer(args.length>1?args[1]:null).getWorld().dropItem(Bukkit.getPlayer(args.length>1?args[1]:null).getLocation(),item);
                                }
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {}
                            }
                            if(checkEquals(type,"null")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                UUID uuid = UUID.randomUUID();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                }
                                if(checkEquals(getInstance().getConfig().get("title"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                }

                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.xp"))) + 1.0);
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, args.length>1?args[1]:null);
                                item.setItemMeta(meta);
                                List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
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
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/pcrandom give <player> <min> <max> <type>")));
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"/pcrandom give <player> <min> <max> <type>"));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("pcmax")) {
            Object footerText = null;
            try {
                    String type = "null";
                    if((args.length>1?args[1]:null) == null){
                        type = "vault";
                    }
                    if((args.length>0?args[0]:null) != null) {
                        if(checkEquals(type,"vault")){
                            double amount = getVaultEconomy().getBalance(sender.getName());
                            if(((List) getInstance().getConfig().get("worlds")).contains(((Entity)sender).getWorld().getName())){
                                if(((Number)getInstance().getConfig().get("limitvault")).doubleValue() >= ((Number)PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.vault")).doubleValue()){
                                    if(((Number)getInstance().getConfig().get("pc.max")).doubleValue() >= ((Number)amount).doubleValue() && ((Number)getInstance().getConfig().get("pc.min")).doubleValue() <= ((Number)amount).doubleValue()){
                                        List lore = new ArrayList();
                                        for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                            lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                        }
                                        ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                        ItemMeta meta = item.getItemMeta();
                                        UUID uuid = UUID.randomUUID();
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity)sender).getLocation().getX()) + ","+ String.valueOf(((Entity)sender).getLocation().getY()) + ","+ String.valueOf(((Entity)sender).getLocation().getZ()));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, sender.getName());
                                        if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                            meta.addEnchant(Enchantment.LUCK, 1, false);
                                            meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                        }
                                        if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                                    ((Player) sender).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getOfflinePlayer(sender.getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                        }
                                        if(checkEquals(getInstance().getConfig().get("title"),true)){
                                            ((Player) sender).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getOfflinePlayer(sender.getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                        }


                                        String object = "sound."+getVaultPermission().getPrimaryGroup((Player) sender);
                                        if(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup((Player) sender))){
                                            ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get(String.valueOf(object)))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());
                                        }else{
                                            ((Player) sender).playSound(((Player) sender),(Sound) getInstance().getConfig().get("sounds.global"),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());

                                        }


                                        PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.vault"))) + 1.0);
                                        PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) sender,"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));
                                        meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                        item.setItemMeta(meta);
                                        List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                        l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                        PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));

                                        getVaultEconomy().withdrawPlayer(sender.getName(),getVaultEconomy().getBalance(sender.getName()));

                                        if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                            ((Entity) sender).getWorld().dropItem(((Entity) sender).getLocation(),item);

                                        }
                                        if(!(((InventoryHolder) sender).getInventory().firstEmpty() < 0)){
                                            ((InventoryHolder) sender).getInventory().setItem(((InventoryHolder) sender).getInventory().firstEmpty(),item);

                                        }

                                        if(checkEquals(getInstance().getConfig().get("log.create"),true)){
                                            final SDiscordWebhook webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));

                                            webhook.setUsername("Papercurrency");
                                            webhook.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");

                                            webhook.addEmbed(new EmbedObject("A Note is created", "By " + sender.getName() + " at " + Math.round(((Entity) sender).getLocation().getX()) + "," + Math.round(((Entity) sender).getLocation().getY()) + "," + Math.round(((Entity) sender).getLocation().getZ()), null, EmbedColor.GREEN,new Footer(String.valueOf(footerText),"https://crafatar.com/renders/head/" + String.valueOf(((Entity) sender).getUniqueId())),null,new Image("https://crafatar.com/renders/body/" + ((Entity) sender).getUniqueId())
                                            ));

                                        }
                                    } else {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("pc.message.amount")).replace(String.valueOf("%amount%"), String.valueOf(amount))));
                                    }

                                }else{
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou reached your creation limit!")));

                                }
                            }else{
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou are not allowed to use in this world!")));

                            }
                        }

                        if(checkEquals(type,"null")){

                            int amount = ((Player) sender).getLevel();
                            if(((List) getInstance().getConfig().get("worlds")).contains(((Entity)sender).getWorld().getName())){
                                if(((Number)getInstance().getConfig().get("limitxp")).doubleValue() >= ((Number)PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp")).doubleValue()){
                                    if(((Number)getInstance().getConfig().get("xp.max")).doubleValue() >= ((Number)amount).doubleValue() && ((Number)getInstance().getConfig().get("xp.min")).doubleValue() <= ((Number)amount).doubleValue()){
                                        List lore = new ArrayList();
                                        for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                            lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                        }
                                        ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                        ItemMeta meta = item.getItemMeta();
                                        UUID uuid = UUID.randomUUID();
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, "xp");
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity)sender).getLocation().getX()) + ","+ String.valueOf(((Entity)sender).getLocation().getY()) + ","+ String.valueOf(((Entity)sender).getLocation().getZ()));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                        meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, sender.getName());
                                        if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                            meta.addEnchant(Enchantment.LUCK, 1, false);
                                            meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                        }
                                        if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                            ((Player) sender).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getOfflinePlayer(sender.getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                        }
                                        if(checkEquals(getInstance().getConfig().get("title"),true)){
                                            ((Player) sender).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getOfflinePlayer(sender.getName()),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                        }


                                        if(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup((Player) sender))){
                                            ((Player) sender).playSound(((Player) sender),(Sound) getInstance().getConfig().get("sounds."+getVaultPermission().getPrimaryGroup((Player) sender)),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());
                                        }else{
                                            ((Player) sender).playSound(((Player) sender),(Sound) getInstance().getConfig().get("sounds.global"),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());

                                        }


                                        PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp"))) + 1.0);
                                        PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) sender,"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));
                                        meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                        item.setItemMeta(meta);
                                        List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                        l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                        PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));

                                        ((Player) sender).setLevel((int) ((double) ((Player) sender).getLevel() - ((Player) sender).getLevel()));
                                        ((Entity) sender).getWorld().dropItem(((Entity) sender).getLocation(),item);


                                        if(checkEquals(getInstance().getConfig().get("log.create"),true)){
                                            final SDiscordWebhook webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));

                                            webhook.setUsername("Papercurrency");
                                            webhook.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");

                                            webhook.addEmbed(new EmbedObject("A Note is created", "By " + sender.getName() + " at " + Math.round(((Entity) sender).getLocation().getX()) + "," + Math.round(((Entity) sender).getLocation().getY()) + "," + Math.round(((Entity) sender).getLocation().getZ()), null, EmbedColor.GREEN,new Footer(String.valueOf(footerText),"https://crafatar.com/renders/head/" + String.valueOf(((Entity) sender).getUniqueId())),null,new Image("https://crafatar.com/renders/body/" + ((Entity) sender).getUniqueId())
                                            ));

                                        }


                                        return true;
                                    }
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(getInstance().getConfig().get("xp.message.amount")).replace(String.valueOf("%amount%"), String.valueOf(amount))));

                                }else{
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou reached your creation limit!")));

                                }
                            }else{
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou are not allowed to use in this world!")));

                            }
                        }

                    }
                    if((args.length>0?args[0]:null) == null) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/pcmax withdraw <type>")));

                    }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("pcbalance")) {
            try {


                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "Money: " + String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.totalvault")) + "Xp: " + String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.totalxp"))));
                }

             catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("pcreload")) {
            try {
                getInstance().reloadConfig();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&2Config reloaded")));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("pc")) {
            try {
                if((args.length>0?args[0]:null) != null && (args.length>1?args[1]:null) != null && (args.length>2?args[2]:null) != null && (args.length>3?args[3]:null) != null){
                    String amount = args.length>2?args[2]:null;
                    String player = args.length>1?args[1]:null;
                    // no type argument means a money note, any given type means an xp note
                    String type = "null";
                    if((args.length>3?args[3]:null) == null){
                        type = "vault";
                    }
                    if((args.length>0?args[0]:null) != null && (args.length>1?args[1]:null) != null && (args.length>2?args[2]:null) != null){
                        if(checkEquals(args.length>1?args[1]:null,"all")){
                            if(checkEquals(type,"vault")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                        ((Player) object).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(String.valueOf(object)),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if(checkEquals(getInstance().getConfig().get("title"),true)){
                                        ((Player) object).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(String.valueOf(object)),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }

                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.vault"))) + 1.0);
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(String.valueOf(object)),"totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));

                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, String.valueOf(object));
                                    item.setItemMeta(meta);
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                    if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                        Bukkit.getPlayer(String.valueOf(object)).getWorld().dropItem(Bukkit.getPlayer(String.valueOf(object)).getLocation(),item);
                                        continue;
                                    }

                                    Bukkit.getPlayer(String.valueOf(object)).getInventory().setItem(Bukkit.getPlayer(String.valueOf(object)).getInventory().firstEmpty(),item);
                                }
                                return true;
                            }
                            if(checkEquals(type,"null")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                for (Object object : createList(Bukkit.getOnlinePlayers())) {
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                        ((Player) object).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(String.valueOf(object)),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if(checkEquals(getInstance().getConfig().get("title"),true)){
                                        ((Player) object).sendTitle(PlaceholderAPI.setPlaceholders(Bukkit.getOfflinePlayer(String.valueOf(object)),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }

                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.xp"))) + 1.0);
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(String.valueOf(object)),"totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(String.valueOf(object)),"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));

                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, String.valueOf(object));
                                    item.setItemMeta(meta);
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                    if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                        Bukkit.getPlayer(String.valueOf(object)).getWorld().dropItem(Bukkit.getPlayer(String.valueOf(object)).getLocation(),item);
                                        continue;
                                    }

                                    Bukkit.getPlayer(String.valueOf(object)).getInventory().setItem(Bukkit.getPlayer(String.valueOf(object)).getInventory().firstEmpty(),item);
                                }
                                return true;
                            }
                        } else if(!checkEquals(args.length>1?args[1]:null,"all")){
                            if(checkEquals(type,"vault")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                UUID uuid = UUID.randomUUID();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                }
                                if(checkEquals(getInstance().getConfig().get("title"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                }

                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.vault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.vault"))) + 1.0);
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"totalvault",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));

                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, args.length>1?args[1]:null);
                                item.setItemMeta(meta);
                                List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', player + "Got his Inventory Full it will be dropped on him!!"));
                                    Bukkit.getPlayer(args.length>1?args[1]:null).getWorld().dropItem(Bukkit.getPlayer(args.length>1?args[1]:null).getLocation(),item);
                                    return true;
                                }

                                Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().setItem(Bukkit.getPlayer(args.length>1?args[1]:null).getInventory().firstEmpty(),item);
                                return true;
                            }
                            if(checkEquals(type,"null")){
                                List lore = new ArrayList();
                                for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                    lore.add(ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender,ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"),String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))),ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")),lore);
                                ItemMeta meta = item.getItemMeta();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + ","+ String.valueOf(((Entity) sender).getLocation().getY()) + ","+ String.valueOf(((Entity) sender).getLocation().getZ()));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                if(checkEquals(getInstance().getConfig().get("glow"),true)){
                                    meta.addEnchant(Enchantment.LUCK, 1, false);
                                    meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                }
                                meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                UUID uuid = UUID.randomUUID();
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                if(checkEquals(getInstance().getConfig().get("actionbar"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).spigot().sendMessage(ChatMessageType.ACTION_BAR,TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                }
                                if(checkEquals(getInstance().getConfig().get("title"),true)){
                                    Bukkit.getPlayer(args.length>1?args[1]:null).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),  ChatColor.translateAlternateColorCodes('&',HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"),String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                }

                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.xp"))) + 1.0);
                                PlayerDataManager.getInstance().setData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) Bukkit.getPlayer(args.length>1?args[1]:null),"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));
                                meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, args.length>1?args[1]:null);
                                item.setItemMeta(meta);
                                List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));
                                if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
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
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"/pc give <player> <amount> <type>"));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("papercurrency")) {
            Object footerText = null;
            try {
                Object amount = Double.parseDouble(args.length>1?args[1]:null);

                String type = "null";
                if((args.length>2?args[2]:null) == null){
                    type = "vault";
                }
                if((args.length>0?args[0]:null) == null){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/papercurrency withdraw <amount> <type>")));
                    return true;
                }
                if((args.length>1?args[1]:null) == null){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&c/papercurrency withdraw <amount> <type>")));
                    return true;
                }
                if(checkEquals(type,"vault")){
                    if(sender.hasPermission("pc.withdraw") || sender.hasPermission("pc.vault")){
                        if(((List) getInstance().getConfig().get("worlds")).contains(((Entity)sender).getWorld().getName())) {
                            if(((Number)getInstance().getConfig().get("limitvault")).doubleValue() >= ((Number)PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.vault")).doubleValue()){
                                if (((Number) getInstance().getConfig().get("pc.max")).doubleValue() >= ((Number) amount).doubleValue() && ((Number) getInstance().getConfig().get("pc.min")).doubleValue() <= ((Number) amount).doubleValue() && getVaultEconomy().getBalance(sender.getName()) >= ((Number) amount).doubleValue()) {
                                    List lore = new ArrayList();
                                    for (Object object : (List) getInstance().getConfig().get("pc.message.lore")) {
                                        lore.add(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender, (ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"), String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                    }
                                    ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")), lore);
                                    ItemMeta meta = item.getItemMeta();
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "), String.valueOf("")));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, String.valueOf(type));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + "," + String.valueOf(((Entity) sender).getLocation().getY()) + "," + String.valueOf(((Entity) sender).getLocation().getZ()));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, sender.getName());
                                    if (checkEquals(getInstance().getConfig().get("glow"), true)) {
                                        meta.addEnchant(Enchantment.LUCK, 1, false);
                                        meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                    }
                                    if (checkEquals(getInstance().getConfig().get("actionbar"), true)) {
                                        ((Player) sender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getOfflinePlayer(sender.getName()), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace(String.valueOf("%amount%"), String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if (checkEquals(getInstance().getConfig().get("title"), true)) {
                                        ((Player) sender).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getOfflinePlayer(sender.getName()), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace(String.valueOf("%amount%"), String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }


                                    String object = "sound." + getVaultPermission().getPrimaryGroup((Player) sender);
                                    if(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup((Player) sender))){
                                        ((Player) sender).playSound(((Player) sender),Sound.valueOf(String.valueOf(getInstance().getConfig().get(String.valueOf(object)))),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());
                                    }else{
                                        ((Player) sender).playSound(((Player) sender),(Sound) getInstance().getConfig().get("sounds.global"),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());

                                    }


                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()), "player.vault", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()), "player.vault"))) + 1.0);
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()), "totalvault", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) sender, "player.totalvault"))) + Double.parseDouble(String.valueOf(amount)));
                                    meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_vault"))));
                                    item.setItemMeta(meta);
                                    List l = (List) PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "), String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(), "data.yml"));

                                    getVaultEconomy().withdrawPlayer(sender.getName(), Double.parseDouble(String.valueOf(amount)));
                                    if (((InventoryHolder) sender).getInventory().firstEmpty() < 0) {
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou Got Your Inventory Full it will be dropped!!")));
                                        ((Entity) sender).getWorld().dropItem(((Entity) sender).getLocation(), item);
                                    }
                                    if (!(((InventoryHolder) sender).getInventory().firstEmpty() < 0)) {
                                        ((InventoryHolder) sender).getInventory().setItem(((InventoryHolder) sender).getInventory().firstEmpty(), item);
                                    }

                                    if(checkEquals(getInstance().getConfig().get("log.create"),true)){
                                        final SDiscordWebhook webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));

                                        webhook.setUsername("Papercurrency");
                                        webhook.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");

                                        webhook.addEmbed(new EmbedObject("A Note is created", "By " + sender.getName() + " at " + Math.round(((Entity) sender).getLocation().getX()) + "," + Math.round(((Entity) sender).getLocation().getY()) + "," + Math.round(((Entity) sender).getLocation().getZ()), null, EmbedColor.GREEN,new Footer(String.valueOf(footerText),"https://crafatar.com/renders/head/" + String.valueOf(((Entity) sender).getUniqueId())),null,new Image("https://crafatar.com/renders/body/" + ((Entity) sender).getUniqueId())
                                        ));

                                    }

                                    return true;
                                }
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
                if(checkEquals(type,"null")){
                    if(sender.hasPermission("pc.withdraw") || sender.hasPermission("pc.xp")){
                        if(((List) getInstance().getConfig().get("worlds")).contains(((Entity)sender).getWorld().getName())) {
                            if(((Number)getInstance().getConfig().get("limitxp")).doubleValue() >= ((Number)PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp")).doubleValue()){
                                if (((Number) getInstance().getConfig().get("xp.max")).doubleValue() >= ((Number) amount).doubleValue() && ((Number) getInstance().getConfig().get("xp.min")).doubleValue() <= ((Number) amount).doubleValue() && ((Player)sender).getLevel() >= ((Number) amount).doubleValue()) {
                                    List lore = new ArrayList();
                                    for (Object object : (List) getInstance().getConfig().get("xp.message.lore")) {
                                        lore.add(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(PlaceholderAPI.setPlaceholders((OfflinePlayer) sender, (ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(object).replace(String.valueOf("%amount%"), String.valueOf(amount)).replace(String.valueOf("%tax%"), String.valueOf(Double.parseDouble(String.valueOf(getInstance().getConfig().get("xp.tax"))) * 100.0)).replace(String.valueOf("%date%"), String.valueOf(LocalDateTime.now())).replace(String.valueOf("%player%"), String.valueOf(sender.getName()))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));

                                    }
                                    ItemStack item = getNamedItemWithLore(Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")), lore);
                                    ItemMeta meta = item.getItemMeta();
                                    UUID uuid = UUID.randomUUID();
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING, String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "), String.valueOf("")));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING, "null");
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING, String.valueOf(((Entity) sender).getLocation().getX()) + "," + String.valueOf(((Entity) sender).getLocation().getY()) + "," + String.valueOf(((Entity) sender).getLocation().getZ()));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING, String.valueOf(amount));
                                    meta.getPersistentDataContainer().set(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING, sender.getName());

                                    if (checkEquals(getInstance().getConfig().get("glow"), true)) {
                                        meta.addEnchant(Enchantment.LUCK, 1, false);
                                        meta.addItemFlags(new ArrayList<>(Arrays.asList(ItemFlag.HIDE_ENCHANTS)).toArray(new ItemFlag[0]));
                                    }
                                    if (checkEquals(getInstance().getConfig().get("actionbar"), true)) {
                                        ((Player) sender).spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getOfflinePlayer(sender.getName()), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace(String.valueOf("%amount%"), String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")))));
                                    }
                                    if (checkEquals(getInstance().getConfig().get("title"), true)) {
                                        ((Player) sender).sendTitle(PlaceholderAPI.setPlaceholders((OfflinePlayer) Bukkit.getOfflinePlayer(sender.getName()), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.title")).replace(String.valueOf("%amount%"), String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))), " ");
                                    }




                                    if(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup((Player) sender))){
                                        ((Player) sender).playSound(((Player) sender),(Sound) getInstance().getConfig().get("sounds."+getVaultPermission().getPrimaryGroup((Player) sender)),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());
                                    }else{
                                        ((Player) sender).playSound(((Player) sender),(Sound) getInstance().getConfig().get("sounds.global"),((Number) getInstance().getConfig().get("volume")).floatValue(),((Number) getInstance().getConfig().get("pitch")).floatValue());

                                    }

                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(Bukkit.getOfflinePlayer(sender.getName()),"player.xp"))) + 1.0);
                                    PlayerDataManager.getInstance().setData(Bukkit.getOfflinePlayer(sender.getName()),"totalxp",Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData((OfflinePlayer) sender,"player.totalxp"))) + Double.parseDouble(String.valueOf(amount)));
                                    meta.setCustomModelData((int) Double.parseDouble(String.valueOf(getInstance().getConfig().get("custom_data_xp"))));
                                    item.setItemMeta(meta);
                                    List l = (List)PERSISTENT_VARIABLES.get("uuid");
                                    l.add(String.valueOf(uuid).replace(String.valueOf("!!java.util.UUID "),String.valueOf("")));
                                    PERSISTENT_VARIABLES.save(new File(this.getDataFolder(),"data.yml"));

                                    ((Player)sender).setLevel((int)(((Player)sender).getLevel() - ((Number) amount).doubleValue()));


                                    if(((InventoryHolder) sender).getInventory().firstEmpty() < 0){
                                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&',"&cYou Got Your Inventory Full it will be dropped!!")));
                                        ((Entity) sender).getWorld().dropItem(((Entity) sender).getLocation(),item);

                                    }
                                    if(!(((InventoryHolder) sender).getInventory().firstEmpty() < 0)){
                                        ((InventoryHolder) sender).getInventory().setItem(((InventoryHolder) sender).getInventory().firstEmpty(),item);


                                    }

                                    if(checkEquals(getInstance().getConfig().get("log.create"),true)){
                                        final SDiscordWebhook webhook = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("log.url")));

                                        webhook.setUsername("Papercurrency");
                                        webhook.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");

                                        webhook.addEmbed(new EmbedObject("A Note is created", "By " + sender.getName() + " at " + Math.round(((Entity) sender).getLocation().getX()) + "," + Math.round(((Entity) sender).getLocation().getY()) + "," + Math.round(((Entity) sender).getLocation().getZ()), null, EmbedColor.GREEN,new Footer(String.valueOf(footerText),"https://crafatar.com/renders/head/" + String.valueOf(((Entity) sender).getUniqueId())),null,new Image("https://crafatar.com/renders/body/" + ((Entity) sender).getUniqueId())
                                        ));

                                    }


                                    return true;
                                }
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


        return true;
    }

}
