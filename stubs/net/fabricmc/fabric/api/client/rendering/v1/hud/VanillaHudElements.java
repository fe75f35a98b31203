package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's VanillaHudElements. */
public final class VanillaHudElements {
    /**
     * Only the chat id is defined in this stub, unlike Fabric API's full set.
     */
    public static final class_2960 CHAT = class_2960.method_60655("minecraft", "chat");

    private VanillaHudElements() {
    }
}
