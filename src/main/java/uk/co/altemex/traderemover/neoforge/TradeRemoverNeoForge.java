/*
 * Mod entry point: points the config folder at the loader's config directory, runs shared
 * initialisation, then subscribes the command registrar to NeoForge's event bus.
 */
package uk.co.altemex.traderemover.neoforge;

import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;

import uk.co.altemex.traderemover.TradeRemover;
import uk.co.altemex.traderemover.config.ConfigHandler;

@Mod("trade_remover")
public final class TradeRemoverNeoForge {
    public TradeRemoverNeoForge() {
        // Assigned before TradeRemover.init() runs, so the folder is already set during it.
        ConfigHandler.folder = FMLPaths.CONFIGDIR.get().toFile();
        TradeRemover.init();
        NeoForge.EVENT_BUS.register(CommandRegistryNeoForge.class);
    }
}
