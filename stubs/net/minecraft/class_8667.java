package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for Minecraft's LinearLayout; it lays nothing out, it only holds its children in order. */
public class class_8667 implements class_8021 {
    private final List<class_8021> children = new ArrayList<>();

    public static class_8667 method_52742() {
        return new class_8667();
    }

    public class_8667 method_52735(int spacing) {
        return this;
    }

    public <T extends class_8021> T method_52736(T child) {
        children.add(child);
        return child;
    }

    @Override
    public void method_48206(Consumer<class_339> visitor) {
        children.forEach(child -> child.method_48206(visitor));
    }
}
