package net.minecraft;

/**
 * Stand-in for Minecraft's client (Minecraft): the one local client, its font, HUD, level, player
 * and open screen. The console host creates and drives it.
 */
public class class_310 {
    public static final int SCREEN_WIDTH = 320;
    public static final int SCREEN_HEIGHT = 240;
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705;
    public class_638 field_1687;
    /** The local player; the mod only asks whether there is one. */
    public Object field_1724;
    /** The open screen, or null. */
    public class_437 field_1755;
    private final class_1144 soundManager = new class_1144();

    public class_310(class_329 gui) {
        this.field_1705 = gui;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    /** setScreen: the screen is initialised at the window's size, which builds its widgets the first time. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, SCREEN_WIDTH, SCREEN_HEIGHT);
    }
}
