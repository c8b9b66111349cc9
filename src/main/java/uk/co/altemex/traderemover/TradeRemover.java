/*
 * Runs the common startup: it loads the config, then registers finishedLoading to run when the
 * server-started lifecycle event fires.
 */
package uk.co.altemex.traderemover;

import dev.architectury.event.events.common.LifecycleEvent;

import uk.co.altemex.traderemover.config.ConfigHandler;

public final class TradeRemover {
    public static final String MOD_ID = "trade_remover";

    /**
     * ConfigHandler.folder must already be set before this runs, because ConfigHandler.init builds
     * the config path from it.
     */
    public static void init() {

        // Load config
        ConfigHandler.init();

        // Register server started callback
        LifecycleEvent.SERVER_STARTED.register(server -> finishedLoading());
    }

    public static void finishedLoading() {

    }
}
