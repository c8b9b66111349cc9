/*
 * Static wrappers that send info and error text to one SLF4J logger named by TradeRemover.MOD_ID.
 */
package uk.co.altemex.traderemover;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModLogger {
    private static final Logger LOGGER = LoggerFactory.getLogger(TradeRemover.MOD_ID);

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void error(String message) {
        LOGGER.error(message);
    }
}
