// Stand-in for the Bukkit server API (org.bukkit.persistence.PersistentDataContainer).
package org.bukkit.persistence;

import java.util.Set;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {

    <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value);

    <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type);

    Set<NamespacedKey> getKeys();
}
