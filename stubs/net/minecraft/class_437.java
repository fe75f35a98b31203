package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen: a title and the widgets its init adds. */
public abstract class class_437 {
    public static final class_2960 field_49896 = class_2960.method_60655("minecraft", "textures/gui/footer_separator.png");

    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<Object> children = new ArrayList<>();
    private boolean initialized;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /**
     * init(minecraft, width, height): the first time it builds the widgets; a screen set again
     * keeps them and only lays them out again (repositionElements).
     */
    public void method_25423(class_310 minecraft, int width, int height) {
        field_22787 = minecraft;
        field_22793 = minecraft.field_1772;
        field_22789 = width;
        field_22790 = height;
        if (initialized) method_48640(); else method_25426();
        initialized = true;
    }

    protected void method_25426() {
    }

    protected void method_48640() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_57735(graphics);
    }

    protected void method_57735(class_332 graphics) {
        method_57736(graphics, 0, 0, field_22789, field_22790);
    }

    protected void method_57736(class_332 graphics, int x, int y, int width, int height) {
    }

    protected <T> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_37066(Object widget) {
        children.remove(widget);
    }

    /** children: what the screen shows and takes input on, in the order added. */
    public List<Object> method_25396() {
        return children;
    }

    public class_2561 method_25440() {
        return field_22785;
    }
}
