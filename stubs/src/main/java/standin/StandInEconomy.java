// Stand-in for the Vault economy provider that a server's economy plugin registers: balances in memory.
package standin;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {

    private final Map<String, Double> balances = new HashMap<>();

    void setBalance(String playerName, double amount) {
        balances.put(playerName.toLowerCase(Locale.ROOT), amount);
    }

    @Override
    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName.toLowerCase(Locale.ROOT), 0.0);
    }

    @Override
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        double balance = getBalance(playerName);
        if (amount < 0 || balance < amount) {
            return new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
        }
        setBalance(playerName, balance - amount);
        return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount < 0) {
            return new EconomyResponse(0, getBalance(player.getName()), ResponseType.FAILURE, "Cannot deposit negative funds");
        }
        setBalance(player.getName(), getBalance(player.getName()) + amount);
        return new EconomyResponse(amount, getBalance(player.getName()), ResponseType.SUCCESS, null);
    }
}
