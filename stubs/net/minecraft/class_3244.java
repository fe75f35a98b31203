package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for Minecraft's ServerGamePacketListenerImpl, a player's connection: each payload is
 * written with its codec and read back, as it crosses the wire, then handed to the client at the
 * far end (the local client) or only printed (any other player).
 */
public class class_3244 {
    private final class_3222 player;
    private final Consumer<class_8710> client;

    public class_3244(class_3222 player, Consumer<class_8710> client) {
        this.player = player;
        this.client = client;
    }

    public class_3222 method_32311() {
        return player;
    }

    public <T extends class_8710> void send(T payload, class_9139<class_2540, T> codec) {
        class_2540 buffer = new class_2540();
        codec.encode(buffer, payload);
        T received = codec.decode(buffer);
        System.out.println("payload to " + player.name + ": " + received);
        if (client != null) client.accept(received);
    }
}
