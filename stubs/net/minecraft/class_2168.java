// Stand-in for Minecraft's command source.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final int permissionLevel;
    private final MinecraftServer server;

    /**
     * Minecraft's source also needs position, world and name.
     */
    public class_2168(int permissionLevel, MinecraftServer server) {
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer method_9211() {
        return server;
    }
}
