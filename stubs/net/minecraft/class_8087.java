package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's Tab. */
public interface class_8087 {
    class_2561 method_48610();

    class_2561 method_71245();

    void method_48612(Consumer<class_339> consumer);

    void method_48611(class_8030 area);
}
