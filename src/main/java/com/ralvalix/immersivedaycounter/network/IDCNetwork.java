package com.ralvalix.immersivedaycounter.network;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Loader-agnostic dispatch for {@link DayPayload}. Each platform registers a
 * {@link Sender} during setup; shared server logic calls {@link #sendToPlayer}
 * and {@link #sendToAll} without knowing which loader is underneath.
 */
public final class IDCNetwork {
    /**
     * Only one sender is kept; a later setSender call replaces the earlier one.
     */
    private static Sender sender;

    private IDCNetwork() {}

    public static void setSender(Sender s) {
        sender = s;
    }

    public static void sendToPlayer(class_3222 player, DayPayload payload) {
        // Sends are silently dropped until a platform has called setSender.
        if (sender == null) return;
        sender.sendToPlayer(player, payload);
    }

    public static void sendToAll(MinecraftServer server, DayPayload payload) {
        if (sender == null) return;
        // Sends one packet per player online at the moment of the call.
        for (class_3222 player : server.method_3760().method_14571()) {
            sender.sendToPlayer(player, payload);
        }
    }

    public interface Sender {
        void sendToPlayer(class_3222 player, DayPayload payload);
    }
}
