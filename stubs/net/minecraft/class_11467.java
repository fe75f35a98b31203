package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's ScrollableLayout: it hands on the widgets of the layout it scrolls. */
public class class_11467 implements class_8021 {
    private final class_8021 content;

    public class_11467(class_310 minecraft, class_8021 content, int height) {
        this.content = content;
    }

    @Override
    public void method_48206(Consumer<class_339> visitor) {
        content.method_48206(visitor);
    }

    /**
     * Empty here, so nothing is arranged or scrolled, unlike the game's layout.
     */
    public void method_48222() {
    }

    public void method_71807(int maxHeight) {
    }

    public int method_25368() {
        int[] width = {0};
        content.method_48206(widget -> width[0] = Math.max(width[0], widget.method_25368()));
        return width[0];
    }

    public void method_48229(int x, int y) {
    }
}
