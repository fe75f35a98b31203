package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's PayloadTypeRegistry: the codec of each server-to-client payload type. */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private final Map<class_2960, class_9139<class_2540, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<class_2540, T> codec) {
        // A second registration of the same id overwrites the first in this stub, where Fabric API
        // throws IllegalArgumentException.
        codecs.put(type.id(), codec);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<class_2540, T> codec(T payload) {
        class_9139<class_2540, ? extends class_8710> codec = codecs.get(payload.method_56479().id());
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().id());
        return (class_9139<class_2540, T>) codec;
    }
}
