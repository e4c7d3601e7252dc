/*
 * Checks redeeming notes through the use console line. The tests cover the tax taken from money
 * and xp notes and the clearing of registrations and counters. They also cover duplicate detection
 * with broadcast, ban and webhook, the taxother and round options, and refusals. Before each test
 * Alice may withdraw and redeem, with $500 and level 30, and Bob may only redeem.
 */
package vb.$papercurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RedeemTest extends PluginTestBase {

    @BeforeEach
    void players() {
        join("Alice", "pc.withdraw", "pc.redeem");
        join("Bob", "pc.redeem");
        run("money Alice 500", "level Alice 30");
    }

    @Test
    void redeemMoneyNotePaysLessTaxAndUnregistersIt() throws Exception {
        config("log.withdraw", true);
        config("log.url", webhook());
        run("Alice /papercurrency withdraw 100");
        String out = run("use Alice 0");
        assertTrue(out.contains("[Alice] You redeemed a note of $95.0"), out);
        // The withdrawal left 400 and the redeem paid 95, so 5 of the 100 went to taxcollected.
        assertEquals(495.0, balance("Alice"));
        assertEquals(5.0, saved("taxcollected"));
        // Redeeming unregisters the note and resets both of Alice's money counters to zero.
        assertEquals(List.of(), saved("uuid"));
        assertNull(slot("Alice", 0));
        assertEquals(0.0, playerData("Alice", "player.vault"));
        assertEquals(0.0, playerData("Alice", "player.totalvault"));
        assertTrue(posted.get(0).contains("Papercurrency vault note redeemed"), posted.toString());
    }

    @Test
    void redeemXpNoteGivesExperienceLessXpTax() {
        run("Alice /papercurrency withdraw 10 xp");
        // A 10 xp note taken from level 30 leaves level 20, and redeeming pays 9 with 1 going to
        // taxcollectedxp.
        assertTrue(run("use Alice 0").contains("[Alice] You redeemed a note of 9.0 xp"));
        Player alice = Bukkit.getPlayer("Alice");
        assertEquals(20, alice.getLevel());
        assertEquals(1.0, saved("taxcollectedxp"));
        assertEquals(0.0, playerData("Alice", "player.xp"));
        assertEquals(0.0, playerData("Alice", "player.totalxp"));
        // The 9 arrive as experience points, not levels, so the level stays at 20.
        assertTrue(run("show Alice").contains("experience 9"));
    }

    @Test
    void duplicateIsBroadcastUsedUpPunishedAndReported() throws Exception {
        config("punishment", true);
        config("webhook", true);
        config("url", webhook());
        // The copy in slot 1 carries the same tags as the original, which is redeemed first and so
        // unregistered.
        run("Alice /papercurrency withdraw 100", "copy Alice 0", "use Alice 0");
        String out = run("use Alice 1");
        assertTrue(out.contains("[broadcast] Alice at 1,64,1 tried to redeem a duplicated note made at 0.5,64.0,0.5"), out);
        assertTrue(out.contains("[server] CONSOLE ran: ban Alice Duplicating notes"), out);
        assertNull(slot("Alice", 1));
        // The balance of 495 shows that only the original paid out.
        assertEquals(495.0, balance("Alice"));
        assertTrue(posted.get(0).contains("A Duper Found"), posted.toString());
    }

    @Test
    void taxotherLeavesOwnNotesUntaxedAndTaxesOthers() {
        config("taxother", true);
        run("Alice /papercurrency withdraw 100", "Alice /papercurrency withdraw 100");
        Bukkit.getPlayer("Bob").getInventory().setItem(0, slot("Alice", 1));
        run("use Alice 0", "use Bob 0");
        // Two notes of 100 leave 300; Alice's own note comes back untaxed for 400, while Bob pays
        // 5 tax on hers.
        assertEquals(400.0, balance("Alice"));
        assertEquals(95.0, balance("Bob"));
        assertEquals(5.0, saved("taxcollected"));
    }

    @Test
    void roundModeRoundsMoneyAndLevels() {
        config("round", true);
        run("Alice /pc give Bob 10.3", "Alice /pc give Bob 7 xp", "use Bob 0", "use Bob 1");
        // 10.3 less the 5% seen above is 9.785, which rounds to 10; 7 xp less 10% is 6.3, which
        // gives level 6 as levels, unlike the unrounded xp test.
        assertEquals(10.0, balance("Bob"));
        assertEquals(6, Bukkit.getPlayer("Bob").getLevel());
        config("taxother", true);
        run("Alice /papercurrency withdraw 10 xp");
        Bukkit.getPlayer("Bob").getInventory().setItem(0, slot("Alice", 0));
        run("use Bob 0");
        // Bob's level goes from 6 to 15 through the 9 levels left from Alice's taxed 10 xp note.
        assertEquals(15, Bukkit.getPlayer("Bob").getLevel());
    }

    @Test
    void plainItemsAndPlayersWithoutPermissionRedeemNothing() {
        Bukkit.getPlayer("Alice").getInventory().setItem(0, new ItemStack(Material.PAPER));
        // A plain paper item gets no response at all.
        assertEquals("", run("use Alice 0"));
        join("Carol");
        run("Alice /pc give Carol 100");
        assertTrue(run("use Carol 0").contains("[Carol] You dont have permission to use this"));
        // A refused redeem leaves the note registered and pays nothing.
        assertFalse(((List<?>) saved("uuid")).isEmpty());
        assertEquals(0.0, balance("Carol"));
    }
}
