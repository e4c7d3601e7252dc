/*
 * Checks the give commands of /pc and /pcrandom, sent by a player or by the console, to one named
 * player or to all online players. Each test reads the tags on the notes found in inventory slots
 * and the receivers' counters. Before each test Alice and Bob join with no permissions granted,
 * and notes fill each receiver's slots in the order the commands ran.
 */
package vb.$papercurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GiveTest extends PluginTestBase {

    @BeforeEach
    void players() {
        join("Alice");
        join("Bob");
    }

    @Test
    void pcGiveMakesMoneyAndXpNotesForOneOrEveryone() {
        run("Alice /pc give Bob 100", "Alice /pc give Bob 5 xp");
        assertEquals("vault", tag(slot("Bob", 0), "type"));
        // An xp note stores the text null as its type tag, so the check compares against that
        // string, not against a missing value.
        assertEquals("null", tag(slot("Bob", 1), "type"));
        // The totals belong to the receiver: Bob's totalvault is 100 from his one money note, and
        // his totalxp is 5 from the xp note.
        assertEquals(100.0, playerData("Bob", "player.totalvault"));
        assertEquals(5.0, playerData("Bob", "player.totalxp"));

        run("Alice /pc give all 50");
        assertEquals("Alice", tag(slot("Alice", 0), "player"));
        // This is Bob's third note, after the two above, and its player tag names the receiver.
        assertEquals("Bob", tag(slot("Bob", 2), "player"));
        assertEquals("50", tag(slot("Bob", 2), "amount"));
        // Bob has two money notes, the 100 and the 50, and the xp note does not count toward
        // vault.
        assertEquals(2.0, playerData("Bob", "player.vault"));
        // Four notes are registered: two for Bob in the first run, then one each for Alice and Bob
        // from give all.
        assertEquals(4, ((List<?>) saved("uuid")).size());
        assertTrue(run("Alice /pc give Bob").contains("[Alice] /pc give <player> <amount> <type>"));
    }

    @Test
    void pcrandomAmountsLieBetweenMinAndMax() {
        run("Alice /pcrandom give all 10 20 xp", "Alice /pcrandom give Bob 10 20");
        for (ItemStack note : new ItemStack[] {slot("Alice", 0), slot("Bob", 0), slot("Bob", 1)}) {
            double amount = Double.parseDouble(tag(note, "amount"));
            // Min is inclusive and max exclusive, so for 10 20 any amount from 10 up to just below
            // 20 passes.
            assertTrue(amount >= 10 && amount < 20, String.valueOf(amount));
        }
        assertEquals("Bob", tag(slot("Bob", 0), "player"));
        assertEquals("null", tag(slot("Bob", 0), "type"));
        assertEquals("vault", tag(slot("Bob", 1), "type"));
        assertTrue(run("Alice /pcrandom give Bob 10").contains("[Alice] /pcrandom give <player> <min> <max> <type>"));
    }

    @Test
    void consoleGivesNotesToOneOrEveryone() {
        run("/pc give Bob 5", "/pcrandom give all 1 5 xp");
        assertEquals("vault", tag(slot("Bob", 0), "type"));
        // A note given by the console records CONSOLE in its cord tag.
        assertEquals("CONSOLE", tag(slot("Bob", 0), "cord"));
        assertEquals("null", tag(slot("Bob", 1), "type"));
        assertEquals("Alice", tag(slot("Alice", 0), "player"));
    }

    @Test
    void fullReceiverGetsNoteDroppedWhileSenderHasRoom() {
        for (int i = 0; i < 36; i++) {
            Bukkit.getPlayer("Bob").getInventory().setItem(i, new ItemStack(Material.STONE));
        }
        String out = run("Alice /pc give Bob 100", "Alice /pcrandom give all 1 5");
        assertFalse(out.contains("Exception"), out);
        // Splitting with limit -1 keeps trailing pieces, so pieces minus one counts the drops: one
        // from the give to Bob and one from give all.
        assertEquals(2, out.split("\\[world\\] dropped PAPER x1", -1).length - 1, out);
        assertEquals("Alice", tag(slot("Alice", 0), "player"));
        // Bob's vault count still reaches 2, although both of his notes were dropped rather than
        // stored.
        assertEquals(2.0, playerData("Bob", "player.vault"));
    }

    @Test
    void pcbalancePrintsNoteTotals() {
        run("Alice /pc give Alice 100", "Alice /pc give Alice 7 xp");
        assertTrue(run("Alice /pcbalance").contains("[Alice] Money: 100.0Xp: 7.0"));
    }
}
