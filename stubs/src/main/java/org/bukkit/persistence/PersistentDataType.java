// Stand-in for the Bukkit server API (org.bukkit.persistence.PersistentDataType): the STRING type.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {

    PersistentDataType<String, String> STRING = () -> String.class;

    Class<Z> getComplexType();
}
