/*
 * Creates a fixed 100 by 20 field from the given font and narration, passes the seven-character
 * MAX_LENGTH to method_1880, and seeds it with the initial value, with null becoming an empty
 * string.
 */
package com.ralvalix.immersivedaycounter.client.screen;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;

public final class ColorField extends class_342 {
    public static final int WIDTH = 100;
    private static final int HEIGHT = 20;
    private static final int MAX_LENGTH = 7;

    public ColorField(class_327 font, class_2561 narration, String initialValue) {
        super(font, WIDTH, HEIGHT, narration);
        method_1880(MAX_LENGTH);
        method_1852(initialValue == null ? "" : initialValue);
    }
}
