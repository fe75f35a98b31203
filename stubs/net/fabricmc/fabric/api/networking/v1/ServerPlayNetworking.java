package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's ServerPlayNetworking: sends a payload with its registered codec. */
public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static void send(class_3222 player, class_8710 payload) {
        player.field_13987.send(payload, PayloadTypeRegistry.playS2C().codec(payload));
    }
}
