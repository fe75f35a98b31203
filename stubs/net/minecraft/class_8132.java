package net.minecraft;

/** Stand-in for Minecraft's HeaderAndFooterLayout: the footer row under a header of a set height. */
public class class_8132 implements class_8021 {
    private static final int FOOTER_HEIGHT = 33;
    private final class_8667 footer = class_8667.method_52742();
    private int headerHeight = 33;

    public class_8132(class_437 screen) {
    }

    public <T extends class_8021> T method_48996(T child) {
        return footer.method_52736(child);
    }

    @Override
    public void method_48206(java.util.function.Consumer<class_339> visitor) {
        footer.method_48206(visitor);
    }

    public int method_48994() {
        return FOOTER_HEIGHT;
    }

    public int method_48998() {
        return headerHeight;
    }

    public void method_48995(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * Empty here; the game's layout positions header, contents and footer on the screen.
     */
    public void method_48222() {
    }
}
