package net.neoforged.neoforge.client.gui;

import net.minecraft.class_2960;

/** Stand-in for NeoForge's VanillaGuiLayers. */
public final class VanillaGuiLayers {
    /**
     * Only CHAT here; the game's class names every vanilla layer.
     */
    public static final class_2960 CHAT = class_2960.method_60655("minecraft", "chat");

    private VanillaGuiLayers() {
    }
}
