/*
 * Hooks TRMCommands.register into Fabric's command registration event and passes the registry
 * access object as the build context. The environment value is ignored.
 */
package uk.co.altemex.traderemover.fabric;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import uk.co.altemex.traderemover.command.TRMCommands;

public class CommandRegistryFabric {

    public static void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            TRMCommands.register(dispatcher, registryAccess);
        });
    }

}
