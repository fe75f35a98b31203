package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in for Minecraft's StreamCodec: writes a value to a buffer and reads it back. */
public interface class_9139<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    /** composite: two fields in order, then the constructor. */
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> getter1,
                                                        class_9139<? super B, T2> codec2, Function<C, T2> getter2,
                                                        BiFunction<T1, T2, C> constructor) {
        return new class_9139<>() {
            @Override
            public C decode(B buffer) {
                T1 first = codec1.decode(buffer);
                return constructor.apply(first, codec2.decode(buffer));
            }

            @Override
            public void encode(B buffer, C value) {
                codec1.encode(buffer, getter1.apply(value));
                codec2.encode(buffer, getter2.apply(value));
            }
        };
    }
}
