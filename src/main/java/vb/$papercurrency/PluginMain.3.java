package vb.$papercurrency;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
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
     * Each of the six groups captures one hex digit of a #RRGGBB colour, so every digit can be
     * prefixed with '&' in the replacement.
     */
    public static Pattern HEX_PATTERN = Pattern.compile("#([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])");
    public static YamlConfiguration PERSISTENT_VARIABLES;

    /**
     * Redeems a note on right-click. A registered UUID pays out experience or money minus tax and
     * is unregistered; an unregistered one is treated as a duplicate.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void event2(PlayerInteractEvent event2) throws Exception {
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
                            Number number2;
                            double withdraw;
                            OfflinePlayer ofplayer;
                            double tax;
                            double amount;
                            Object amount2 = event2.getItem().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING);
                            ItemMeta meta = event2.getItem().getItemMeta();
                            ItemMeta meta1 = event2.getPlayer().getItemInHand().getItemMeta();
                            // One note is taken from the stack before any payout. Later tag reads
                            // go through meta, which was taken on the line above before this
                            // decrement, rather than through the item.
                            event2.getItem().setAmount((int) (event2.getItem().getAmount() - 1.0));
                            // item.amount is stored as a string. A non-numeric value throws
                            // NumberFormatException after the note has already been taken.
                            withdraw = Double.parseDouble(((String) amount2));
                            tax = Double.parseDouble(String.valueOf(getInstance().getConfig().get("pc.tax")));
                            // pc.tax is a fraction of the note's face value. For example, withdraw
                            // 100 with pc.tax 0.05 gives calculatedTax 5 and net 95.
                            double calculatedTax = withdraw * tax;
                            double net = withdraw - calculatedTax;
                            // A note whose item.type tag is the literal string "null" pays out
                            // experience. Any other value pays money through the Vault economy.
                            if (checkEquals(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.type"), PersistentDataType.STRING), "null")) {
                                if (checkEquals(getInstance().getConfig().get("taxother"), true)) {
                                    // With taxother on, a player redeeming a note whose
                                    // item.player tag is their own name gets the full face value
                                    // untaxed, and nothing is added to taxcollectedxp.
                                    if (checkEquals(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING), event2.getPlayer().getName())) {
                                        // The owner's own note returns the full face value as
                                        // experience points, truncated to an int.
                                        event2.getPlayer().giveExp((int) Double.parseDouble((String) meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.amount"), PersistentDataType.STRING)));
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
                                        event2.getPlayer().giveExp((int) Double.parseDouble(String.valueOf(net)));
                                        number2 = calculatedTax;
                                        PERSISTENT_VARIABLES.set("taxcollectedxp", ((Number) PERSISTENT_VARIABLES.get("taxcollectedxp")).doubleValue() + number2.doubleValue());
                                        amount = Double.parseDouble(String.valueOf(net));
                                    }
                                } else if (checkEquals(getInstance().getConfig().get("round"), true)) {
                                    // Here the int cast truncates instead of rounding, so net 9.6
                                    // adds 9 levels.
                                    event2.getPlayer().setLevel((int) ((double) event2.getPlayer().getLevel() + Double.parseDouble(String.valueOf(net))));
                                    PERSISTENT_VARIABLES.set("taxcollectedxp", ((Number) PERSISTENT_VARIABLES.get("taxcollectedxp")).doubleValue() + calculatedTax);
                                    amount = Double.parseDouble(String.valueOf(net));
                                } else {
                                    event2.getPlayer().giveExp((int) Double.parseDouble(String.valueOf(net)));
                                    number2 = calculatedTax;
                                    PERSISTENT_VARIABLES.set("taxcollectedxp", ((Number) PERSISTENT_VARIABLES.get("taxcollectedxp")).doubleValue() + number2.doubleValue());
                                    amount = Double.parseDouble(String.valueOf(net));
                                }
                                ((List) PERSISTENT_VARIABLES.get("uuid")).remove(meta.getPersistentDataContainer()
                                        .get(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING));
                                PERSISTENT_VARIABLES.save(new File(getDataFolder(), "data.yml"));
                                String msg = String.valueOf(getInstance().getConfig().get("xp.message.redeem")).replace("%amount%", String.valueOf(amount));
                                // Hex colours are rewritten before '&' translation. For example,
                                // "#ff8800" becomes "&x&f&f&8&8&0&0", which
                                // translateAlternateColorCodes turns into a hex colour sequence.
                                event2.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(msg).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                if (checkEquals(getInstance().getConfig().get("actionbar"), true)) {
                                    event2.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&',
                                            HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("xp.message.actionbar")).replace("%amount%", String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))));
                                }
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
                                if (checkEquals(getInstance().getConfig().get("log.withdraw"), true)) {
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
                                if (checkEquals(getInstance().getConfig().get("taxother"), true)) {
                                    if (checkEquals(meta.getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING), event2.getPlayer().getName())) {
                                        ofplayer = (OfflinePlayer) event2.getPlayer();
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
                                        getVaultEconomy().depositPlayer(ofplayer, Double.parseDouble(String.valueOf(net)));
                                        PERSISTENT_VARIABLES.set("taxcollected", ((Number) PERSISTENT_VARIABLES.get("taxcollected")).doubleValue() + calculatedTax);
                                        amount = Double.parseDouble(String.valueOf(net));
                                    }
                                } else if (checkEquals(getInstance().getConfig().get("round"), true)) {
                                    ofplayer = (OfflinePlayer) event2.getPlayer();
                                    getVaultEconomy().depositPlayer(ofplayer, Math.round(Double.parseDouble(String.valueOf(net))));
                                    PERSISTENT_VARIABLES.set("taxcollected", ((Number) PERSISTENT_VARIABLES.get("taxcollected")).doubleValue() + calculatedTax);
                                    amount = Double.parseDouble(String.valueOf(net));
                                } else {
                                    ofplayer = (OfflinePlayer) event2.getPlayer();
                                    getVaultEconomy().depositPlayer(ofplayer, Double.parseDouble(String.valueOf(net)));
                                    PERSISTENT_VARIABLES.set("taxcollected", ((Number) PERSISTENT_VARIABLES.get("taxcollected")).doubleValue() + calculatedTax);
                                    amount = Double.parseDouble(String.valueOf(net));
                                }
                                String msg = String.valueOf(getInstance().getConfig().get("pc.message.redeem")).replace("%amount%", String.valueOf(amount));
                                event2.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                                if (checkEquals(getInstance().getConfig().get("actionbar"), true)) {
                                    event2.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.translateAlternateColorCodes('&',
                                            HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.actionbar")).replace("%amount%", String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6"))));
                                }
                                if (checkEquals(getInstance().getConfig().get("title"), true)) {
                                    event2.getPlayer().sendTitle(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(getInstance().getConfig().get("pc.message.title")).replace("%amount%", String.valueOf(amount))).replaceAll("&x&$1&$2&$3&$4&$5&$6")));
                                }
                                ofplayer = (OfflinePlayer) event2.getPlayer();
                                // Same bookkeeping for money notes: player.vault drops by one and
                                // player.totalvault by the untaxed face value.
                                PlayerDataManager.getInstance().setData(ofplayer, "player.vault", Double.parseDouble(String.valueOf(PlayerDataManager.getInstance().getData(ofplayer, "player.vault"))) - 1.0);
                                ofplayer = (OfflinePlayer) event2.getPlayer();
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
                            if (checkEquals(((List) getInstance().getConfig().get("ranks")).contains(getVaultPermission().getPrimaryGroup(event2.getPlayer())), true)) {
                                // Sound.valueOf throws IllegalArgumentException if the configured
                                // name is not a Sound constant. volume and pitch must be numbers
                                // in the config.
                                event2.getPlayer().playSound((Entity) event2.getPlayer(), Sound.valueOf(String.valueOf(getInstance().getConfig().get(sound))), ((Number) getInstance().getConfig().get("volume")).floatValue(), ((Number) getInstance().getConfig().get("pitch")).floatValue());
                            } else {
                                event2.getPlayer().playSound((Entity) event2.getPlayer(), Sound.valueOf(String.valueOf(getInstance().getConfig().get("sound.global"))), ((Number) getInstance().getConfig().get("volume")).floatValue(), ((Number) getInstance().getConfig().get("pitch")).floatValue());
                            }
                        } else {
                            // The note's UUID is no longer registered, so this copy is a duplicate
                            String cord = new StringBuilder(String.valueOf(event2.getPlayer().getName())).append(
                                    " at ").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getX()))).append(",").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getY()))).append(",").append(String.valueOf(Math.round(event2.getPlayer().getLocation().getZ()))).toString();
                            // %player% becomes the redeemer's name and rounded coordinates.
                            // %player1% becomes the item.cord tag stored on the note.
                            String msg = String.valueOf(getInstance().getConfig().get("message.dupe")).replace("%player%", String.valueOf(cord)).replace("%player1%", String.valueOf(event2.getPlayer().getItemInHand().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING)));
                            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
                            // The duplicate copy is consumed as well, so it cannot be tried again.
                            event2.getItem().setAmount((int) (event2.getItem().getAmount() - 1.0));
                            String status = null;
                            // With punishment on, anyone redeeming a duplicate is punished. The
                            // console runs "<punish> <player name> <banmessage>".
                            if (checkEquals(getInstance().getConfig().get("punishment"), true)) {
                                Bukkit.dispatchCommand((CommandSender) Bukkit.getConsoleSender(), String.valueOf(getInstance().getConfig().get("punish")) + " " + event2.getPlayer().getName() + " " + getInstance().getConfig().get("banmessage"));
                                status = "not baned";
                            } else if (checkEquals(getInstance().getConfig().get("punishmentsame"), true)) {
                                if (checkEquals(event2.getPlayer().getDisplayName(), event2.getPlayer().getItemInHand().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.player"), PersistentDataType.STRING))) {
                                    Bukkit.dispatchCommand((CommandSender) Bukkit.getConsoleSender(), String.valueOf(getInstance().getConfig().get("punish")) + " " + event2.getPlayer().getName() + " " + getInstance().getConfig().get("banmessage"));
                                    status = "baned";
                                }
                            }
                            // Duplicate reports go to the "url" webhook, while redeem logs use
                            // "log.url". Nothing is sent unless "webhook" is true.
                            SDiscordWebhook dupe = new SDiscordWebhook(String.valueOf(getInstance().getConfig().get("url")));
                            if (checkEquals(getInstance().getConfig().get("webhook"), true)) {
                                dupe.setUsername(event2.getPlayer().getName());
                                dupe.setAvatarUrl("https://cdn.modrinth.com/data/ntB2an3w/98eafe89d7d0a19ad7e9dae2c7ef59d42b912476.png");
                                // status is null when no punishment ran, and String.valueOf puts
                                // the text "null" in the footer.
                                dupe.addEmbed(new EmbedObject("A Duper Found", String.valueOf(getInstance().getConfig().get("message.discord")).replace("%player%", String.valueOf(cord)).replace("%player1%", String.valueOf(event2.getPlayer().getItemInHand().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.cord"), PersistentDataType.STRING))), null, EmbedColor.RED, new Footer(String.valueOf(status), "https://crafatar.com/renders/head/" + String.valueOf(event2.getPlayer().getUniqueId())), null, new Image("https://crafatar.com/renders/body/" + String.valueOf(event2.getPlayer().getUniqueId()))));
                                dupe.execute();
                            }
                        }
                    } else {
                        event2.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', "&cYou dont have permission to use this")));
                    }
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void event3(BlockPlaceEvent event3) throws Exception {
        // If the configured note material is a placeable block, placing a tagged note is
        // cancelled, so the note is not lost as a block. "item" must name a valid Material,
        // because getMaterial returns null otherwise.
        if (Material.getMaterial(String.valueOf(getInstance().getConfig().get("item"))).isBlock()) {
            if (event3.getItemInHand().getItemMeta().getPersistentDataContainer().get(new NamespacedKey(getInstance(), "item.uuid"), PersistentDataType.STRING) != null) {
                event3.setCancelled(true);
            }
        }
    }

    /**
     * If the material has no item meta, for example AIR, the stack is returned without a name or
     * lore.
     */
    public static ItemStack getNamedItemWithLore(Material material, String name, List<String> lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta != null) {
            itemMeta.setDisplayName(name);
            itemMeta.setLore(lore);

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
                return ((Number) first).doubleValue() == ((Number) second).doubleValue();
            }
            equals = first.equals(second);
        }
        return equals;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it; the cast to T is unchecked. The
     * RuntimeException return type lets callers write "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
