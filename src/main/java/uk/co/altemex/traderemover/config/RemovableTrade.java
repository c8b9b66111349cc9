package uk.co.altemex.traderemover.config;

/**
 * trade_remover.json example format
 * [
 *     {
 *         "type": "villager",
 *         "professionKey": "minecraft:armorer",
 *         "requestPrimaryItemKey": "minecraft:apple",
 *         "requestSecondaryItemKey": "minecraft:archer_pottery_sherd",
 *         "offerItemKey": "minecraft:bell"
 *     }
 * ]
 */
public class RemovableTrade {
    /**
     * The field names are the JSON keys Gson reads and writes, so renaming one breaks existing
     * config files.
     */
    public String type;
    public String professionKey;
    public String requestPrimaryItemKey;
    /**
     * This is null when the command is given only one request item.
     */
    public String requestSecondaryItemKey;
    public String offerItemKey;
}
