package net.minecraft;

/** Stand-in for Minecraft's AbstractSliderButton: field_22753 is the position, 0 to 1. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, width, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    /** A press sets the position from where it lands across the slider. */
    @Override
    public void method_25348(double mouseX, double mouseY) {
        field_22753 = Math.max(0.0D, Math.min(1.0D, (mouseX - method_46426()) / method_25368()));
        method_25344();
        method_25346();
    }
}
