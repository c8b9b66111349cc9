// Stand-in for Minecraft's dedicated server: starts the mods, then runs console lines (see README).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.architectury.event.events.common.LifecycleEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class MinecraftServer {
    public class_3324 method_3760() {
        // This returns a new list on each call, where Minecraft returns the server's single list.
        return new class_3324();
    }

    /** Called by the launcher with the mod's main entrypoints. */
    public static void main(String[] entrypoints) throws Exception {
        for (String entrypoint : entrypoints) {
            ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
        }
        MinecraftServer server = new MinecraftServer();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED));
        LifecycleEvent.SERVER_STARTED.listeners().forEach(listener -> listener.accept(server));

        class_2168 console = new class_2168(4, server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.startsWith("/") ? line.substring(1) : line;
            try {
                if (command.endsWith("\t")) {
                    System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(command.substring(0, command.length() - 1), console)));
                } else if (command.startsWith("villager ") || command.startsWith("trader ")) {
                    System.out.println(trade(command));
                } else {
                    dispatcher.execute(command, console);
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /** "villager <profession> <listings>" or "trader <listings>", listings "offer cost [cost]" split by ','. */
    private static String trade(String line) throws CommandSyntaxException {
        boolean villager = line.startsWith("villager ");
        String[] words = line.split("\\s+", villager ? 3 : 2);
        class_3988 merchant = villager ? new class_1646(Objects.requireNonNull(
                class_7923.field_41195.method_10223(class_2960.parse(words[1])), "Unknown profession")) : new class_3989();
        List<Supplier<class_1914>> listings = new ArrayList<>();
        for (String listing : words[words.length - 1].split(",")) {
            String[] items = listing.trim().split("\\s+");
            class_1914 offer = new class_1914(stack(items[0]), new class_9306(stack(items[1])),
                    items.length > 2 ? Optional.of(new class_9306(stack(items[2]))) : Optional.empty());
            listings.add(() -> offer);
        }
        merchant.addOffersFromItemListings(listings);
        return "offers: " + merchant.offers.stream().map(offer -> key(offer.method_8250()) + " <- " + key(offer.method_57556().comp_2427())
                + offer.method_57557().map(cost -> " + " + key(cost.comp_2427())).orElse("")).collect(Collectors.joining(", "));
    }

    private static class_1799 stack(String item) throws CommandSyntaxException {
        return new class_1799(new class_2287().parse(item).method_9785());
    }

    private static class_2960 key(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.method_7909());
    }
}
