package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's LayoutElement: a widget, or a layout that hands on the widgets it holds. */
public interface class_8021 {
    void method_48206(Consumer<class_339> visitor);
}
