package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Minecraft's GridLayout; it lays nothing out, it only holds its rows in order. */
public class class_7845 implements class_8021 {
    private final List<class_8021> children = new ArrayList<>();

    public class_7845 method_48635(int spacing) {
        return this;
    }

    public class_7845 method_48636(int spacing) {
        return this;
    }

    /**
     * The column count is ignored, and the children are kept in one flat list in the order they
     * were added.
     */
    public class_7939 method_47610(int columns) {
        return new class_7939();
    }

    @Override
    public void method_48206(Consumer<class_339> visitor) {
        children.forEach(child -> child.method_48206(visitor));
    }

    /** RowHelper. */
    public final class class_7939 {
        public <T extends class_8021> T method_47612(T child) {
            children.add(child);
            return child;
        }
    }
}
