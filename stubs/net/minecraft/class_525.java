package net.minecraft;

/** Stand-in for Minecraft's CreateWorldScreen: only the tab header texture. */
public final class class_525 {
    public static final class_2960 field_49902 = class_2960.method_60655("minecraft", "textures/gui/tab_header_background.png");

    private class_525() {
    }
}
