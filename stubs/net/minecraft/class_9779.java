package net.minecraft;

/** Stand-in for Minecraft's DeltaTracker: the frame timing handed to HUD renderers. */
public final class class_9779 {
}
