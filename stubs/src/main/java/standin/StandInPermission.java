// Stand-in for the Vault permission provider that a server's permission plugin registers: each
// player's primary group, "default" until set.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;

public class StandInPermission extends Permission {

    final Map<String, String> groups = new HashMap<>();

    @Override
    public String getPrimaryGroup(Player player) {
        return groups.getOrDefault(player.getName(), "default");
    }
}
