package net.neoforged.neoforge.network;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Stand-in for NeoForge's PacketDistributor: sends a payload with its registered codec. */
public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        player.field_13987.send(payload, PayloadRegistrar.registration(payload).codec());
    }
}
