package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ServerLifecycleEvents. */
public final class ServerLifecycleEvents {
    /**
     * Unlike Fabric API, no SERVER_STARTING or SERVER_STOPPING here.
     */
    public static final Event<ServerStarted> SERVER_STARTED = new Event<>(listeners -> server ->
            listeners.forEach(listener -> listener.onServerStarted(server)));

    private ServerLifecycleEvents() {
    }

    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }
}
