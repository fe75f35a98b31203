package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's AbstractWidget: a box with a message that can be pressed. */
public abstract class class_339 implements class_8021 {
    private final int x;
    private final int width;
    private class_2561 message;

    protected class_339(int x, int width, class_2561 message) {
        this.x = x;
        this.width = width;
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_25368() {
        return width;
    }

    /** onClick: what a press at that point does. */
    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public void method_48206(Consumer<class_339> visitor) {
        visitor.accept(this);
    }
}
