package net.minecraft;

/** Stand-in for Minecraft's FormattedCharSequence: the text of a line, ready to draw. */
public record class_5481(String text) {
}
