// Stand-in for the Vault economy API (net.milkbowl.vault.economy.Economy): only the members this project calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

    double getBalance(String playerName);

    EconomyResponse withdrawPlayer(String playerName, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
