/*
 * Defines the removeTrade command, which appends an entry to the config's list of removable
 * trades. register builds the argument tree and stores the build context. When the command runs,
 * addRemovableTrade turns each item argument into its registry key through resolveItem, fills a
 * RemovableTrade, appends it to ConfigHandler.removableTrades, writes the file and broadcasts a
 * confirmation. The type suggestions do not limit input, because that argument is a plain string.
 */
package uk.co.altemex.traderemover.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2232;
import net.minecraft.class_2287;
import net.minecraft.class_2290;
import net.minecraft.class_2556;
import net.minecraft.class_3852;
import net.minecraft.class_7157;
import net.minecraft.class_7471;

import uk.co.altemex.traderemover.TRMUtil;
import uk.co.altemex.traderemover.config.ConfigHandler;
import uk.co.altemex.traderemover.config.RemovableTrade;

public class TRMCommands {

    /**
     * Set by register to the context from its most recent call.
     */
    public static class_7157 buildContext;

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandBuildContext){
        buildContext = commandBuildContext;

        // Arguments nest in the order type, profession, offerItem, primaryRequestItem,
        // secondaryRequestItem. executes is attached after both primaryRequestItem and
        // secondaryRequestItem, so the command can end after the primary item or take one more.
        // For example, "removeTrade villager minecraft:armorer minecraft:bell minecraft:apple"
        // stops at the primary item. Only sources passing method_9259(4) can use the command.
        LiteralArgumentBuilder<class_2168> removeCommand = class_2170.method_9247("removeTrade")
                .requires(commandSourceStack -> commandSourceStack.method_9259(4))
                .then(class_2170.method_9244("type", StringArgumentType.string()).suggests(TRMCommands::typeArgumentSuggestions)
                        .then(class_2170.method_9244("profession", class_2232.method_9441()).suggests(TRMCommands::professionArgumentSuggestions)
                                .then(class_2170.method_9244("offerItem", class_2287.method_9776(commandBuildContext))
                                        .then(class_2170.method_9244("primaryRequestItem", class_2287.method_9776(commandBuildContext))
                                                .executes(TRMCommands::addRemovableTrade)
                                                .then(class_2170.method_9244("secondaryRequestItem", class_2287.method_9776(commandBuildContext))
                                                        .executes(TRMCommands::addRemovableTrade))))));
        dispatcher.register(removeCommand);
    }

    /**
     * Returns 1 on success. A CommandSyntaxException from resolving offerItem or
     * primaryRequestItem propagates to the dispatcher before anything is added or saved.
     */
    static int addRemovableTrade(CommandContext<class_2168> commandContext) throws CommandSyntaxException {

        RemovableTrade trade = new RemovableTrade();
        trade.offerItemKey = resolveItem(commandContext, "offerItem");
        trade.requestPrimaryItemKey = resolveItem(commandContext, "primaryRequestItem");

        // secondaryRequestItem exists only in the longer form of the command. Brigadier throws
        // IllegalArgumentException when asked for an argument that was not given, so that case is
        // caught and stored as null.
        try {
            trade.requestSecondaryItemKey = resolveItem(commandContext, "secondaryRequestItem");
        } catch (IllegalArgumentException ignored) {
            trade.requestSecondaryItemKey = null;
        }

        trade.type = StringArgumentType.getString(commandContext, "type");
        trade.professionKey = class_2232.method_9443(commandContext, "profession").toString();

        // The entry is added before saving, so the write includes it along with all earlier
        // entries. Duplicates are not checked, so running the same command twice stores two
        // identical entries.
        ConfigHandler.removableTrades.add(trade);
        ConfigHandler.saveConfigFile();

        broadcastMessage(commandContext, "Added removable trade");

        return 1;
    }


    /**
     * Suggests the key of every value from getAllProfessions, whatever text has already been
     * typed.
     */
    private static CompletableFuture<Suggestions> professionArgumentSuggestions(CommandContext<class_2168> c, SuggestionsBuilder b) {
        for (class_3852 profession : TRMUtil.getAllProfessions())
            b.suggest(TRMUtil.getKeyFromProfession(profession));
        return b.buildFuture();
    }

    /**
     * Offers "villager" as the only suggestion, but the argument accepts any string.
     */
    private static CompletableFuture<Suggestions> typeArgumentSuggestions(CommandContext<class_2168> c, SuggestionsBuilder b) {
        b.suggest("villager");
        return b.buildFuture();
    }

    /**
     * Sends the message through method_44166 on the source server's method_3760 object. The
     * message is attributed to the command source with chat type class_2556.field_39228.
     */
    private static void broadcastMessage(CommandContext<class_2168> commandContext, String message) {
        commandContext.getSource().method_9211().method_3760()
                .method_44166(class_7471.method_45041(message), commandContext.getSource(), class_2556.method_44833(class_2556.field_39228, commandContext.getSource()));
    }

    /**
     * Reads the item argument, takes its class_1792 via method_9785, and returns that item's
     * registry key as a string such as "minecraft:bell". This string form is what RemovableTrade
     * stores.
     */
    private static String resolveItem(CommandContext<class_2168> commandContext, String argument) throws CommandSyntaxException {
        class_2290 input = class_2287.method_9777(commandContext, argument);
        class_1792 item = input.method_9785();
        return TRMUtil.getRegistryNameItem(item).toString();
    }

}
