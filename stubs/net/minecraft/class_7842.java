package net.minecraft;

/** Stand-in for Minecraft's StringWidget: a label. */
public class class_7842 extends class_339 {
    public class_7842(int width, int height, class_2561 message, class_327 font) {
        super(0, width, message);
    }
}
