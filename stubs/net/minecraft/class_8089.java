package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's TabNavigationBar: a row of tabs 24 high across the screen. */
public class class_8089 {
    private static final int HEIGHT = 24;
    private final class_8088 tabManager;
    private final List<class_8087> tabs;
    private int width;

    private class_8089(class_8088 tabManager, int width, List<class_8087> tabs) {
        this.tabManager = tabManager;
        this.width = width;
        this.tabs = tabs;
    }

    public static class_8090 method_48623(class_8088 tabManager, int width) {
        return new class_8090(tabManager, width);
    }

    /**
     * playSound is ignored here; the game's bar plays a click sound when it is true.
     */
    public void method_48987(int index, boolean playSound) {
        tabManager.method_48626(tabs.get(index));
    }

    public void method_48618(int width) {
        this.width = width;
    }

    /**
     * Empty here; the game's bar lays out its tab buttons.
     */
    public void method_49613() {
    }

    public class_8030 method_48202() {
        return new class_8030(0, 0, width, HEIGHT);
    }

    /** Builder. */
    public static final class class_8090 {
        private final class_8088 tabManager;
        private final int width;
        private List<class_8087> tabs = List.of();

        private class_8090(class_8088 tabManager, int width) {
            this.tabManager = tabManager;
            this.width = width;
        }

        public class_8090 method_48631(class_8087... tabs) {
            this.tabs = List.of(tabs);
            return this;
        }

        public class_8089 method_48627() {
            return new class_8089(tabManager, width, tabs);
        }
    }
}
