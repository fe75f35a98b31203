package net.minecraft;

/** Stand-in for Minecraft's ScreenRectangle: comp_1196 is the width, comp_1197 the height. */
public record class_8030(int x, int y, int comp_1196, int comp_1197) {
    public int method_49618() {
        return y;
    }

    public int method_49619() {
        return y + comp_1197;
    }

    public int method_49620() {
        return x;
    }
}
