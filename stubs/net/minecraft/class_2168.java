package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level. */
public class class_2168 {
    private final MinecraftServer server;
    private final String name;
    private final int permissionLevel;

    public class_2168(MinecraftServer server, String name, int permissionLevel) {
        this.server = server;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /** sendSuccess: the reply goes to whoever ran the command. */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        System.out.println("[" + name + "] " + message.get().getString());
    }
}
