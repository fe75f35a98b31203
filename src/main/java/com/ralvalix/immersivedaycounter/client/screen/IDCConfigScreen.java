/*
 * Edits the sound settings and links to the per-display style screens, working on copies of the
 * config values held in fields until the user applies them. The constructor takes those copies,
 * method_25426 builds a scrollable grid wrapped in one ScrollConfigTab plus a footer with two
 * buttons, and method_48640 sizes the tab area between the tab bar and the footer. Changes reach
 * IDCConfig only through apply, which saves and returns to the parent; closing through
 * method_25419 returns without writing them. The reset path swaps in a new instance so the copies
 * are taken again after the reset.
 */
package com.ralvalix.immersivedaycounter.client.screen;

import com.ralvalix.immersivedaycounter.client.IDCSounds;
import com.ralvalix.immersivedaycounter.config.IDCConfig;

import java.util.Locale;

import net.minecraft.class_10799;
import net.minecraft.class_11467;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_525;
import net.minecraft.class_5676;
import net.minecraft.class_7845;
import net.minecraft.class_8030;
import net.minecraft.class_8088;
import net.minecraft.class_8089;
import net.minecraft.class_8132;
import net.minecraft.class_8667;

public final class IDCConfigScreen extends class_437 {
    private static final int WIDGET_WIDTH = 300;
    private static final int WIDGET_HEIGHT = 20;
    private static final int ROW_SPACING = 6;
    private static final int INITIAL_SCROLL_HEIGHT = 120;
    private static final int BUTTON_WIDTH = 100;

    private final class_437 parent;
    private final class_8132 layout;
    private final class_8088 tabManager;
    private class_8089 tabNavigationBar;
    private class_11467 scrollArea;

    /**
     * Working copies changed by the buttons in the grid; IDCConfig is not written until apply
     * runs.
     */
    private boolean soundsEnabled;
    private IDCConfig.DaySound daySound;

    public IDCConfigScreen(class_437 parent) {
        super(class_2561.method_43471("idc.config.title"));
        this.parent = parent;
        this.layout = new class_8132(this);
        // The tab manager is handed this screen's method_37063 and method_37066, so it adds and
        // removes tab widgets on the screen itself.
        this.tabManager = new class_8088(widget -> method_37063(widget), widget -> method_37066(widget));
        this.soundsEnabled = IDCConfig.get().sounds.enabled;
        this.daySound = IDCConfig.get().sounds.sound;
    }

    @Override
    protected void method_25426() {
        // The scroll area starts 120 pixels tall; ScrollConfigTab sets its real height once the
        // tab area is known.
        this.scrollArea = new class_11467(field_22787, buildContentGrid(), INITIAL_SCROLL_HEIGHT);

        // Only one tab is added, and it wraps the scroll area built just above.
        this.tabNavigationBar = class_8089.method_48623(this.tabManager, this.field_22789)
                .method_48631(new ScrollConfigTab(class_2561.method_43471("idc.config.tab.general"), this.scrollArea))
                .method_48627();
        method_37063(this.tabNavigationBar);

        class_8667 footer = this.layout.method_48996(class_8667.method_52742().method_52735(8));
        footer.method_52736(class_4185.method_46430(class_2561.method_43471("idc.config.apply"), button -> apply())
                .method_46432(BUTTON_WIDTH).method_46431());
        // This button leaves through method_25419, which returns to the parent without saving the
        // working copies.
        footer.method_52736(class_4185.method_46430(class_5244.field_24335, button -> method_25419())
                .method_46432(BUTTON_WIDTH).method_46431());

        this.layout.method_48206(widget -> method_37063(widget));
        // Selects the single tab at index 0, then runs the layout pass at once so everything is
        // placed before the first frame.
        this.tabNavigationBar.method_48987(0, false);
        method_48640();
    }

    private class_7845 buildContentGrid() {
        class_7845 grid = new class_7845();
        grid.method_48635(4).method_48636(ROW_SPACING);
        class_7845.class_7939 rows = grid.method_47610(1);
        rows.method_47612(class_5676.method_32614(this.soundsEnabled)
                .method_32617(0, 0, WIDGET_WIDTH, WIDGET_HEIGHT,
                        class_2561.method_43471("idc.config.sounds"),
                        (button, value) -> this.soundsEnabled = value));
        // Labels come from the constant's lowercase name, so RANDOM uses the key
        // idc.config.sound.random.
        rows.method_47612(class_5676.method_32606(
                        sound -> class_2561.method_43471("idc.config.sound."
                                + sound.name().toLowerCase(Locale.ROOT)),
                        this.daySound)
                .method_32624(IDCConfig.DaySound.values())
                .method_32617(0, 0, WIDGET_WIDTH, WIDGET_HEIGHT,
                        class_2561.method_43471("idc.config.sound"),
                        (button, value) -> {
                            // Each new choice is previewed through IDCSounds.play, except RANDOM,
                            // which is skipped.
                            this.daySound = value;
                            if (value != IDCConfig.DaySound.RANDOM) {
                                IDCSounds.play(value);
                            }
                        }));
        // Each style button opens IDCStyleConfigScreen with this instance as parent, so leaving
        // that screen comes back here.
        rows.method_47612(styleButton("idc.config.display_center", IDCStyleConfigScreen.StyleTarget.CENTER));
        rows.method_47612(styleButton("idc.config.display_hotbar", IDCStyleConfigScreen.StyleTarget.HOTBAR));
        rows.method_47612(styleButton("idc.config.display_corner", IDCStyleConfigScreen.StyleTarget.CORNER));
        rows.method_47612(class_4185.method_46430(class_2561.method_43471("idc.config.reset"),
                button -> openResetConfirmation()).method_46432(WIDGET_WIDTH).method_46431());
        return grid;
    }

    private class_4185 styleButton(String translationKey, IDCStyleConfigScreen.StyleTarget target) {
        return class_4185.method_46430(
                class_2561.method_43471(translationKey),
                button -> this.field_22787.method_1507(new IDCStyleConfigScreen(this, target))
        ).method_46432(WIDGET_WIDTH).method_46431();
    }

    private void openResetConfirmation() {
        // On confirm the config is reset and a new IDCConfigScreen is opened so its constructor
        // reads the values again, keeping the same parent; on cancel this instance is shown again
        // with its working copies intact.
        this.field_22787.method_1507(new class_410(
                confirmed -> {
                    if (confirmed) {
                        IDCConfig.resetToDefaults();
                        this.field_22787.method_1507(new IDCConfigScreen(this.parent));
                    } else {
                        this.field_22787.method_1507(this);
                    }
                },
                class_2561.method_43471("idc.config.reset.title"),
                class_2561.method_43471("idc.config.reset.message"),
                class_2561.method_43471("idc.config.reset.confirm"),
                class_5244.field_24335
        ));
    }

    private void apply() {
        IDCConfig.get().sounds.enabled = this.soundsEnabled;
        IDCConfig.get().sounds.sound = this.daySound;
        IDCConfig.save();
        this.field_22787.method_1507(this.parent);
    }

    @Override
    protected void method_48640() {
        // Before method_25426 creates the tab bar there is nothing to lay out, so the call returns
        // early.
        if (this.tabNavigationBar == null) return;
        this.tabNavigationBar.method_48618(this.field_22789);
        this.tabNavigationBar.method_49613();
        // The tab area runs from the tab bar's bottom edge down to the footer; a 240-tall screen
        // with layout.method_48994() of 33 and headerBottom 24 gives 240 - 33 - 24 = 183.
        int headerBottom = this.tabNavigationBar.method_48202().method_49619();
        class_8030 tabArea = new class_8030(0, headerBottom, this.field_22789,
                this.field_22790 - this.layout.method_48994() - headerBottom);
        this.tabManager.method_48616(tabArea);
        // The layout gets the same headerBottom before method_48222 arranges it, so its regions
        // line up with the tab area just set.
        this.layout.method_48995(headerBottom);
        this.layout.method_48222();
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    @Override
    protected void method_57735(class_332 graphics) {
        // The texture is tiled in 16-pixel steps across the full width down to method_48998;
        // method_57736 covers the rest below.
        graphics.method_25290(class_10799.field_56883, class_525.field_49902,
                0, 0, 0.0F, 0.0F, this.field_22789, this.layout.method_48998(), 16, 16);
        method_57736(graphics, 0, this.layout.method_48998(), this.field_22789, this.field_22790);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // A 2-pixel strip sits just above the footer: y = height - method_48994 - 2, e.g. 240 - 33
        // - 2 = 205.
        graphics.method_25290(class_10799.field_56883, class_437.field_49896,
                0, this.field_22790 - this.layout.method_48994() - 2,
                0.0F, 0.0F, this.field_22789, 2, 32, 2);
    }
}
