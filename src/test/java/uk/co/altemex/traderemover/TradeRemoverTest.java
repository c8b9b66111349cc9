/*
 * Checks config loading and saving and the removeTrade command, first in this JVM and then in a
 * separate server process. Before each test, ConfigHandler is pointed at the config folder of a
 * new temporary game folder, and the command listeners, registered once for the class, fill a new
 * dispatcher. startServer runs standin.Launcher in that game folder with the given console lines
 * and returns what it prints.
 */
package uk.co.altemex.traderemover;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import uk.co.altemex.traderemover.config.ConfigHandler;
import uk.co.altemex.traderemover.config.RemovableTrade;
import uk.co.altemex.traderemover.fabric.CommandRegistryFabric;

class TradeRemoverTest {
    /**
     * Three rules in mixed letter case with a trailing comma before the bracket; the reload test
     * expects four entries from it, the second being the compass rule.
     */
    static final String RULES = "[{type: Villager, professionKey: 'minecraft:ARMORER', offerItemKey: 'minecraft:bell', requestPrimaryItemKey:"
            + " 'minecraft:apple'}, {type: villager, professionKey: 'minecraft:armorer', offerItemKey: 'minecraft:compass',"
            + " requestPrimaryItemKey: 'minecraft:paper', requestSecondaryItemKey: 'Minecraft:Emerald'},"
            + " {type: villager, professionKey: 'minecraft:armorer', offerItemKey: 'minecraft:bell'},]";
    @TempDir
    Path game;
    Path config;
    final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    /**
     * Level 4; the refusal test shows that level 2 may not run removeTrade.
     */
    final class_2168 console = new class_2168(4, new MinecraftServer());

    @BeforeAll
    static void registerCommands() {
        // Runs once for the class: the listeners this leaves in CommandRegistrationCallback.EVENT
        // stay for the whole run, and start hands them to each new dispatcher.
        CommandRegistryFabric.registerCommands();
    }

    @BeforeEach
    void start() {
        // Must be set before init, whose file config then names; the refusal test shows that this
        // file holds "[]" right after start.
        ConfigHandler.folder = game.resolve("config").toFile();
        ConfigHandler.init();
        config = ConfigHandler.config.toPath();
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED));
    }

    @Test
    void reloadReadsRulesAndKeepsThemWhenTheFileBreaks() throws Exception {
        Files.writeString(config, RULES);
        ConfigHandler.reloadTrades();
        assertEquals("minecraft:compass", ConfigHandler.removableTrades.get(1).offerItemKey);
        // Truncated JSON, blank text and empty text each fail to load, and the four entries read
        // from RULES must survive each one; the text labels a failing assertion.
        for (String broken : List.of("[{type: ", " ", "")) {
            Files.writeString(config, broken);
            ConfigHandler.reloadTrades();
            assertEquals(4, ConfigHandler.removableTrades.size(), broken);
        }
        // After the empty write in the loop, init puts "[]" back in the file.
        ConfigHandler.init();
        assertEquals("[]", Files.readString(config));
    }

    @Test
    void removeTradeAddsAndSavesRules() throws Exception {
        // Bare armorer and bell come back with the minecraft: prefix; the second command leaves
        // out the second cost.
        dispatcher.execute("removeTrade villager armorer bell apple minecraft:emerald", console);
        dispatcher.execute("removeTrade villager minecraft:farmer bread wheat", console);
        assertTrue(Files.readString(config).startsWith("[\n  {\n    \"type\": \"villager\""));
        ConfigHandler.reloadTrades();
        RemovableTrade armorer = ConfigHandler.removableTrades.get(0), farmer = ConfigHandler.removableTrades.get(1);
        assertEquals(List.of("minecraft:armorer", "minecraft:bell", "minecraft:apple", "minecraft:emerald", "minecraft:farmer"), List.of(
                armorer.professionKey, armorer.offerItemKey, armorer.requestPrimaryItemKey, armorer.requestSecondaryItemKey, farmer.professionKey));
        assertNull(farmer.requestSecondaryItemKey);
    }

    @Test
    void refusedRemoveTradeAddsNothing() throws Exception {
        class_2168 player = new class_2168(2, new MinecraftServer());
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("removeTrade villager armorer bell apple", player));
        // "nothing" is not in the item registry, so even the console is refused.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("removeTrade villager armorer bell nothing", console));
        assertEquals("[]", Files.readString(config));
        assertEquals(List.of(), ConfigHandler.removableTrades);
    }

    @Test
    void removeTradeCompletesTypeAndProfession() throws Exception {
        assertEquals(List.of("villager"), dispatcher.getCompletionSuggestions("removeTrade ", console));
        // The typed "a" does not narrow the list: every profession key TRMUtil knows is expected,
        // not just armorer.
        assertEquals(TRMUtil.getAllProfessions().stream().map(TRMUtil::getKeyFromProfession).toList(),
                dispatcher.getCompletionSuggestions("removeTrade villager a", console));
    }

    @Test
    void looksUpProfessionsAndItems() {
        class_3852 armorer = TRMUtil.getProfessionFromKey("armorer");
        assertSame(armorer, TRMUtil.getProfessionFromKey("minecraft:armorer"));
        assertEquals("minecraft:armorer", TRMUtil.getKeyFromProfession(armorer));
        assertEquals("minecraft:bell", TRMUtil.getRegistryNameItem(TRMUtil.getItemFromKey("minecraft:bell")).toString());
    }

    /** Runs the stand-in server, which applies the mixin, in the game folder with these console lines. */
    String startServer(String lines) throws Exception {
        // Same java binary and class path as the tests, run with the game folder as working
        // directory so that the server's relative config folder is the one start points
        // ConfigHandler at.
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), "standin.Launcher").directory(game.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing standard input ends the server's read loop; without it, the output read below
        // would wait forever.
        try (OutputStream in = server.getOutputStream()) {
            in.write(lines.getBytes());
        }
        // Output is read to the end before waitFor, so a full pipe cannot block the server.
        String out = new String(server.getInputStream().readAllBytes());
        assertEquals(0, server.waitFor());
        return out;
    }

    @Test
    void serverStartSeedsConfigAndRunsRemoveTrade() throws Exception {
        Files.delete(config);
        // With the file deleted, a start with no console lines prints nothing and writes "[]"
        // again.
        assertEquals("", startServer(""));
        assertEquals("[]", Files.readString(config));
        assertEquals("Added removable trade\n", startServer("/removeTrade villager armorer bell apple\n"));
        assertTrue(Files.readString(config).contains("\"offerItemKey\": \"minecraft:bell\""));
    }

    @Test
    void serverVillagersLoseMatchingOffers() throws Exception {
        Files.writeString(config, RULES);
        // Armorer loses bell for apple and the compass offer with an emerald second cost, which is
        // matched although its rule spells Minecraft:Emerald; the farmer's offer and both trader
        // offers stay, because the trader is no class_1646.
        assertEquals("offers: minecraft:bell <- minecraft:emerald, minecraft:compass <- minecraft:paper\n"
                + "offers: minecraft:bell <- minecraft:apple\n"
                + "offers: minecraft:bell <- minecraft:apple, minecraft:compass <- minecraft:paper + minecraft:emerald\n",
                startServer("villager armorer bell apple, bell emerald, compass paper, compass paper emerald\n"
                        + "villager farmer bell apple\ntrader bell apple, compass paper emerald\n"));
    }
}
