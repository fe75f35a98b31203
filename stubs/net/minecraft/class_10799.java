package net.minecraft;

/** Stand-in for Minecraft's RenderPipelines: a pipeline is only named here. */
public final class class_10799 {
    public static final String field_56883 = "minecraft:pipeline/gui_textured";

    private class_10799() {
    }
}
