package net.minecraft;

/** Stand-in for Minecraft's Font: every character is CHAR_WIDTH wide and a line is 9 high. */
public class class_327 {
    public static final int CHAR_WIDTH = 6;
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return text.getString().length() * CHAR_WIDTH;
    }

    /** prepareText: the bounds are the line's box. */
    public class_11465 method_71795(class_5481 text, float x, float y, int color, boolean shadow, boolean seeThrough, int background) {
        return new class_11465(new class_8030((int) x, (int) y, text.text().length() * CHAR_WIDTH, field_2000));
    }

    /** PreparedText; method_71800 gives its bounds. */
    public record class_11465(class_8030 method_71800) {
    }
}
