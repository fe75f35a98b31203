/*
 * Wraps a scroll area as the single tab that both config screens here build: it returns the given
 * title, forwards widget visits to the scroll area, and on each layout call fits the scroll area's
 * height to the tab region and centers it horizontally.
 */
package com.ralvalix.immersivedaycounter.client.screen;

import java.util.function.Consumer;

import net.minecraft.class_11467;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_8030;
import net.minecraft.class_8087;

final class ScrollConfigTab implements class_8087 {
    private static final int CONTENT_TOP_PADDING = 8;
    private static final int CONTENT_BOTTOM_PADDING = 4;

    private final class_2561 title;
    private final class_11467 content;

    ScrollConfigTab(class_2561 title, class_11467 content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public class_2561 method_48610() {
        return this.title;
    }

    @Override
    public class_2561 method_71245() {
        return class_2561.method_43473();
    }

    @Override
    public void method_48612(Consumer<class_339> consumer) {
        this.content.method_48206(consumer);
    }

    @Override
    public void method_48611(class_8030 area) {
        // Arrange once, set the viewport height, then arrange again so method_25368 gives the
        // width after the resize before centering; an area height of 183 gives 183 - 8 - 4 = 171,
        // and width 400 with content 310 gives x = left + 45.
        this.content.method_48222();
        int viewportHeight = area.comp_1197() - CONTENT_TOP_PADDING - CONTENT_BOTTOM_PADDING;
        this.content.method_71807(viewportHeight);
        this.content.method_48222();
        int centeredX = area.method_49620() + (area.comp_1196() - this.content.method_25368()) / 2;
        this.content.method_48229(centeredX, area.method_49618() + CONTENT_TOP_PADDING);
    }
}
