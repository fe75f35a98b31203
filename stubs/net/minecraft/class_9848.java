package net.minecraft;

/** Stand-in for Minecraft's ARGB colour helpers. */
public final class class_9848 {
    private class_9848() {
    }

    public static int method_61330(int alpha, int rgb) {
        return alpha << 24 | rgb & 0xFFFFFF;
    }

    /**
     * Unlike the game's, channels are not masked to 8 bits here.
     */
    public static int method_61324(int alpha, int red, int green, int blue) {
        return alpha << 24 | red << 16 | green << 8 | blue;
    }
}
