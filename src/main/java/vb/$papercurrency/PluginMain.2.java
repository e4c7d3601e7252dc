package vb.$papercurrency;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginMain extends JavaPlugin implements Listener {

	private static PluginMain instance;

	public static Chat vaultChat;

	public static Economy vaultEconomy;

	public static Permission vaultPermission;

	public static void procedure(java.lang.String $global$procedure, List $arg) throws Exception {}

	public static java.lang.Object function(java.lang.String $global$function, List $arg) throws Exception {
		return null;
	}

	/**
	 * A List argument is returned as-is, not copied, so changes to the result change the caller's
	 * list.
	 */
	public static List createList(java.lang.Object $object) {
		if ($object instanceof List)
			return (List) $object;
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

	public static void createResourceFile(java.lang.String $resource) {
		try {
			Path $location = getInstance().getDataFolder().toPath().resolve($resource);
			// Copying happens only when the file is absent, so edits to an existing file are kept.
			if (Files.notExists($location)) {
				try (java.io.InputStream $source = PluginMain.class
						.getResourceAsStream(new java.lang.StringBuilder().append('/').append($resource).toString())) {
					// Files.copy does not create parent folders.
					Files.createDirectories($location.getParent());
					Files.copy($source, $location);
				} catch (java.io.IOException $e) {
					$e.printStackTrace();
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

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
			vaultChat = registration.getProvider();
		}
		return vaultChat;
	}

	public static Economy getVaultEconomy() {
		if (vaultEconomy == null) {
			RegisteredServiceProvider<Economy> registration = Bukkit.getServicesManager()
					.getRegistration(Economy.class);
			vaultEconomy = registration.getProvider();
		}
		return vaultEconomy;
	}

	public static Permission getVaultPermission() {
		if (vaultPermission == null) {
			RegisteredServiceProvider<Permission> registration = Bukkit
					.getServicesManager().getRegistration(Permission.class);
			vaultPermission = registration.getProvider();
		}
		return vaultPermission;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void event1(PlayerJoinEvent event) throws Exception {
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

}
