package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerLevel: the overworld of a server, with its saved data. */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 dataStorage;

    public class_3218(MinecraftServer server, class_26 dataStorage) {
        this.server = server;
        this.dataStorage = dataStorage;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return dataStorage;
    }
}
