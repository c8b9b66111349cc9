/*
 * Serves as the Fabric entry point and wires the mod in a fixed order. The config folder is set
 * first because TradeRemover.init loads the config from it; commands are registered next, and the
 * common init runs last.
 */
package uk.co.altemex.traderemover.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import uk.co.altemex.traderemover.TradeRemover;
import uk.co.altemex.traderemover.config.ConfigHandler;

public final class TradeRemoverFabric implements ModInitializer {
    
    @Override
    public void onInitialize() {
        // Find config folder
        ConfigHandler.folder = FabricLoader.getInstance().getConfigDir().toFile();

        // Register commands
        CommandRegistryFabric.registerCommands();

        // Init mod
        TradeRemover.init();
    }
}
