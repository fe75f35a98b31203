package net.minecraft;

/** Stand-in for Minecraft's CommonComponents; the game's own lang file is not here, so they are literal. */
public final class class_5244 {
    public static final class_2561 field_24335 = class_2561.method_43470("Cancel");
    public static final class_2561 field_24339 = class_2561.method_43470("Back");

    private class_5244() {
    }
}
