// Stand-in for Architectury's LifecycleEvent.
package dev.architectury.event.events.common;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public interface LifecycleEvent {
    /**
     * Architectury's is its own Event of ServerState listeners.
     */
    Event<Consumer<MinecraftServer>> SERVER_STARTED = new Event<>();
}
