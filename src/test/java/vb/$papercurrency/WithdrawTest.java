/*
 * Checks the withdraw commands /papercurrency and /pcmax. The tests cover what a note holds and
 * how it is registered, logged and counted, and how money and levels are taken. They also cover
 * the refusals for bad input, missing permission, a disallowed world and the creation limit, and a
 * note dropped from a full inventory. Before each test Alice has pc.withdraw, $500 and level 30.
 */
package vb.$papercurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WithdrawTest extends PluginTestBase {

    @BeforeEach
    void alice() {
        join("Alice", "pc.withdraw");
        run("money Alice 500", "level Alice 30");
    }

    @Test
    void withdrawMoneyMakesRegisteredNoteAndLogsIt() throws Exception {
        config("log.create", true);
        config("log.url", webhook());
        String out = run("Alice /papercurrency withdraw 100");
        assertTrue(out.contains("[Alice sound] ENTITY_EXPERIENCE_ORB_PICKUP 1.0 1.0"), out);
        assertEquals(400.0, balance("Alice"));
        ItemStack note = slot("Alice", 0);
        assertEquals(Material.PAPER, note.getType());
        assertEquals("100.0", tag(note, "amount"));
        assertEquals("vault", tag(note, "type"));
        assertEquals("Alice", tag(note, "player"));
        // data.yml already lists the note's uuid right after the withdrawal, before any stop.
        assertEquals(List.of(tag(note, "uuid")), savedOnDisk("uuid"));
        // One money note so far, and its 100 is added to totalvault.
        assertEquals(1.0, playerData("Alice", "player.vault"));
        assertEquals(100.0, playerData("Alice", "player.totalvault"));
        // log.create with log.url set sends a webhook post whose title announces the new note.
        assertTrue(posted.get(0).contains("\"title\":\"A Note is created\""), posted.toString());
    }

    @Test
    void withdrawXpTakesLevels() {
        run("group Alice vip", "Alice /papercurrency withdraw 12 xp");
        assertTrue(output.toString().contains("[Alice sound] ENTITY_PLAYER_LEVELUP"));
        // Withdrawing 12 levels from 30 leaves 18, and the xp note's type tag is the text null.
        assertEquals(18, Bukkit.getPlayer("Alice").getLevel());
        assertEquals("null", tag(slot("Alice", 0), "type"));
        assertEquals(1.0, playerData("Alice", "player.xp"));
        assertEquals(12.0, playerData("Alice", "player.totalxp"));
    }

    @Test
    void pcmaxTurnsWholeBalanceOrAllLevelsIntoOneNote() {
        run("Alice /pcmax withdraw");
        assertEquals(0.0, balance("Alice"));
        // All 500 go into one money note, and its amount is written with a decimal.
        assertEquals("500.0", tag(slot("Alice", 0), "amount"));
        run("Alice /pcmax withdraw xp", "pickup Alice");
        assertEquals(0, Bukkit.getPlayer("Alice").getLevel());
        // All 30 levels go into one xp note, and its amount is written as a whole number, unlike
        // the money note's 500.0.
        assertEquals("30", tag(slot("Alice", 1), "amount"));
        assertEquals("null", tag(slot("Alice", 1), "type"));
        // 500 from the money note plus 30 from the xp note.
        assertEquals(530.0, (double) playerData("Alice", "player.totalvault") + (double) playerData("Alice", "player.totalxp"));
    }

    @Test
    void checksAnswerWithAMessageAndMakeNoNote() {
        assertTrue(run("Alice /papercurrency").contains("[Alice] /papercurrency withdraw <amount> <type>"));
        assertTrue(run("Alice /pcmax").contains("[Alice] /pcmax withdraw <type>"));
        // 600 exceeds the $500 balance, and 31 levels in the check below exceed level 30.
        assertTrue(run("Alice /papercurrency withdraw 600").contains("You can not withdraw $600.0"));
        assertTrue(run("Alice /papercurrency withdraw 0.5").contains("You can not withdraw $0.5"));
        assertTrue(run("Alice /papercurrency withdraw 31 xp").contains("You can not withdraw 31.0 levels"));
        join("Bob");
        // Bob lacks pc.withdraw.
        assertTrue(run("Bob /papercurrency withdraw 10").contains("[Bob] You Dont have perms to use this!!"));
        config("worlds", List.of("nether"));
        // Alice's world, named world as the drop message shows, is not in the allowed list.
        assertTrue(run("Alice /papercurrency withdraw 10").contains("You are not allowed to use in this world!"));
        // None of the refusals above made a note or took any money.
        assertNull(slot("Alice", 0));
        assertEquals(500.0, balance("Alice"));
    }

    @Test
    void creationLimitStopsFurtherNotes() {
        config("limitvault", 2);
        run("Alice /papercurrency withdraw 10", "Alice /papercurrency withdraw 10");
        assertTrue(run("Alice /papercurrency withdraw 10").contains("You reached your creation limit!"));
        // Only the two allowed notes of 10 were paid for: 500 - 20 = 480.
        assertEquals(480.0, balance("Alice"));
    }

    @Test
    void fullInventoryDropsNoteAtPlayersFeet() {
        Player alice = Bukkit.getPlayer("Alice");
        // Fills all 36 main inventory slots.
        for (int i = 0; i < 36; i++) {
            alice.getInventory().setItem(i, new ItemStack(Material.STONE));
        }
        String out = run("Alice /papercurrency withdraw 10");
        assertTrue(out.contains("[Alice] You Got Your Inventory Full it will be dropped!!"));
        // The note drops at Alice's position, the same spot that RedeemTest reports as a note's
        // creation place.
        assertTrue(out.contains("[world] dropped PAPER x1 at 0.5,64.0,0.5"));
    }
}
