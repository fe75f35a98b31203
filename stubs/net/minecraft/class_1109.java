package net.minecraft;

/** Stand-in for Minecraft's SimpleSoundInstance. */
public record class_1109(class_3414 event, float pitch) {
    /** forUI: a sound played on the interface, not in the world. */
    public static class_1109 method_4758(class_3414 event, float pitch) {
        return new class_1109(event, pitch);
    }
}
