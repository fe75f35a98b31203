package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Stand-in for Minecraft's ByteBufCodecs: a long and a boolean. */
public final class class_9135 {
    public static final class_9139<class_2540, Long> field_48551 = of(class_2540::readLong, class_2540::writeLong);
    public static final class_9139<class_2540, Boolean> field_48547 = of(class_2540::readBoolean, class_2540::writeBoolean);

    private class_9135() {
    }

    private static <V> class_9139<class_2540, V> of(Function<class_2540, V> read, BiConsumer<class_2540, V> write) {
        return new class_9139<>() {
            @Override
            public V decode(class_2540 buffer) {
                return read.apply(buffer);
            }

            @Override
            public void encode(class_2540 buffer, V value) {
                write.accept(buffer, value);
            }
        };
    }
}
