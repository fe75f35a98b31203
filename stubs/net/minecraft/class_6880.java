package net.minecraft;

/** Stand-in for Minecraft's Holder: a registered value. */
public interface class_6880<T> {
    T comp_349();

    /** Holder.Reference. */
    record class_6883<T>(T comp_349) implements class_6880<T> {
    }
}
