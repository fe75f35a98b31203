package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Stand-in for NeoForge's PayloadRegistrar: the codec and the client handler of each payload type,
 * and the client's end, which hands what arrives to its handler.
 */
public class PayloadRegistrar {
    private static final Map<class_2960, Registration<?>> REGISTERED = new HashMap<>();
    /** The version is not checked here: the host's client and server are always the same build. */
    public PayloadRegistrar(String version) {
    }

    public PayloadRegistrar optional() {
        return this;
    }

    public <T extends class_8710> void playToClient(class_8710.class_9154<T> type, class_9139<class_2540, T> codec, Handler<T> handler) {
        REGISTERED.put(type.id(), new Registration<>(codec, handler));
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> Registration<T> registration(T payload) {
        Registration<?> registration = REGISTERED.get(payload.method_56479().id());
        if (registration == null) throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().id());
        return (Registration<T>) registration;
    }

    /** What arrives at the client; work it queues runs at once, as the host has one thread. */
    public static <T extends class_8710> void receive(T payload) {
        registration(payload).handler().handle(payload, Runnable::run);
    }

    public record Registration<T extends class_8710>(class_9139<class_2540, T> codec, Handler<T> handler) {
    }

    public interface Handler<T> {
        void handle(T payload, Context context);
    }

    public interface Context {
        void enqueueWork(Runnable work);
    }
}
