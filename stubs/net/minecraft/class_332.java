package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's GuiGraphics: instead of drawing it records each text, fill and blit at
 * its screen position after the pose matrix, a line each.
 */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    /** nextStratum: later draws go above earlier ones; nothing to record. */
    public void method_71048() {
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format(Locale.ROOT, "fill %s to %s color %08X", at(x1, y1), at(x2, y2), color));
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format(Locale.ROOT, "text \"%s\" at %s color %08X%s",
                text.getString(), at(x, y), color, shadow ? " shadow" : ""));
    }

    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int w, int h, int textureWidth, int textureHeight) {
        drawn.add(String.format(Locale.ROOT, "blit %s at %s size %dx%d", texture, at(x, y), w, h));
    }

    private String at(float x, float y) {
        Vector2f point = pose.transformPosition(x, y, new Vector2f());
        return Math.round(point.x) + "," + Math.round(point.y);
    }
}
