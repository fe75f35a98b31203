package net.minecraft.server.level;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Stand-in for ServerPlayer under its Mojang name, as NeoForge code sees it: the same player. */
public class ServerPlayer extends class_3222 {
    public ServerPlayer(class_3218 level, String name) {
        super(level, name);
    }
}
