package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's TabManager: swaps the selected tab's widgets into the screen. */
public class class_8088 {
    private final Consumer<class_339> add;
    private final Consumer<class_339> remove;
    private class_8087 current;
    private class_8030 area;

    public class_8088(Consumer<class_339> add, Consumer<class_339> remove) {
        this.add = add;
        this.remove = remove;
    }

    public void method_48616(class_8030 area) {
        this.area = area;
        if (current != null) current.method_48611(area);
    }

    /** setCurrentTab. */
    public void method_48626(class_8087 tab) {
        // No click sound plays here; the game's method also takes a flag for one.
        if (current != null) current.method_48612(remove);
        current = tab;
        tab.method_48612(add);
        if (area != null) tab.method_48611(area);
    }
}
