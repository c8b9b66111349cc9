/*
 * Owns trade_remover.json and its in-memory copy, the public removableTrades list. folder must be
 * set before init runs. init creates the file holding an empty JSON array when it is missing or
 * empty, then loads it. saveConfigFile overwrites the file with the current list, and reloadTrades
 * re-reads it. Gson maps each JSON object to a RemovableTrade by field name.
 */
package uk.co.altemex.traderemover.config;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import uk.co.altemex.traderemover.ModLogger;

public class ConfigHandler {

    /**
     * Pretty printing writes each entry over several indented lines instead of a single line.
     */
    private static final Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    public static File folder;
    public static File config;

    /**
     * Starts empty and is replaced wholesale, not merged, on each load that yields a list. The
     * command code adds to it directly.
     */
    public static List<RemovableTrade> removableTrades = new ArrayList<>();

    public static void init() {
        // The path is resolved against folder, so a null folder gives a path relative to the
        // working directory.
        config = new File(ConfigHandler.folder, "trade_remover.json");

        // A zero-length file is treated like a missing one and seeded with "[]", so the load below
        // reads a valid empty array.
        if (!config.exists() || config.length() == 0) {
            config.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(config)) {
                writer.write("[]");
            } catch (IOException e) {
                // A failure to create the file aborts startup with an unchecked exception. Load
                // and save failures are only logged.
                throw new RuntimeException(e);
            }
        }

        loadConfigFile();

    }

    private static void loadConfigFile() {
        try (Reader reader = new FileReader(config)) {
            ModLogger.info("Loading Trade Remover (TRM) config");
            Type type = new TypeToken<List<RemovableTrade>>(){}.getType();
            List<RemovableTrade> loaded = gson.fromJson(reader, type);

            // Gson returns null for an empty document or a literal null; in that case the previous
            // list is kept.
            if (loaded != null) {
                removableTrades = loaded;
            }

        } catch (IOException e) {
            ModLogger.error("A problem has been found with the config file! This is most likely an issue where the file can not be found/accessed (which should never happen...)");
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            // On malformed JSON the earlier list stays in place, and only the cause is logged,
            // without a stack trace.
            ModLogger.error("A problem has been found with the config file! This is most likely a formatting issue - take a look over the config for anything that seems out of place (and use a JSON verifier) - Everything needs to match the specification in the mod description. Printed cause: " + e.getCause());
        }
    }

    public static void saveConfigFile() {
        // FileWriter truncates the file before writing, so the file mirrors removableTrades at the
        // time of the call. An IOException partway through can leave the file partly written.
        try (FileWriter writer = new FileWriter(config)) {
            gson.toJson(removableTrades, writer);
            ModLogger.info("Saved Trade Remover (TRM) config");
        } catch (IOException e) {
            ModLogger.error("Failed to save Trade Remover (TRM) config");
            e.printStackTrace();
        }
    }

    /**
     * Replaces removableTrades with the file's contents, unless the file parses to null or cannot
     * be read.
     */
    public static void reloadTrades() {
        loadConfigFile();
    }
}
