/*
 * Hands the dispatcher and registry build context to the shared TRMCommands registration whenever
 * NeoForge fires its command-registration event.
 */
package uk.co.altemex.traderemover.neoforge;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import uk.co.altemex.traderemover.command.TRMCommands;

public class CommandRegistryNeoForge {
    /**
     * Static, so the bus finds this handler when the class itself is registered, as the mod
     * constructor does.
     */
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event)
    {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        TRMCommands.register(dispatcher, event.getBuildContext());
    }
}
