package net.minecraft;

/** Stand-in for Minecraft's Gui (the HUD): how many ticks the action-bar message still shows. */
public class class_329 {
    protected int field_2041;

    /** setOverlayMessage: a message shows for this many ticks. */
    public void method_1758(int ticks) {
        field_2041 = ticks;
    }

    public void method_1748() {
        if (field_2041 > 0) field_2041--;
    }
}
