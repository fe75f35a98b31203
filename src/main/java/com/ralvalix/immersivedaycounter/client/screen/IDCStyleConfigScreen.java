/*
 * Edits one display style, chosen by a StyleTarget, using working copies of its settings held in
 * fields. readConfig copies values from the object that style() picks for the target,
 * buildContentGrid turns each into a toggle, slider, cycle button or color row whose callback
 * updates the matching field, and apply writes every field back before saving and returning to the
 * parent. The position setting exists only for CORNER, through cornerStyle, and its row is added
 * only for that target. Layout and background drawing follow IDCConfigScreen: one ScrollConfigTab
 * between a tab bar and a footer.
 */
package com.ralvalix.immersivedaycounter.client.screen;

import com.ralvalix.immersivedaycounter.config.IDCConfig;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_10799;
import net.minecraft.class_11467;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_525;
import net.minecraft.class_5676;
import net.minecraft.class_7842;
import net.minecraft.class_7845;
import net.minecraft.class_8030;
import net.minecraft.class_8088;
import net.minecraft.class_8089;
import net.minecraft.class_8132;
import net.minecraft.class_8667;

public final class IDCStyleConfigScreen extends class_437 {
    private static final int WIDGET_WIDTH = 300;
    private static final int WIDGET_HEIGHT = 20;
    private static final int ROW_SPACING = 6;
    private static final int INITIAL_SCROLL_HEIGHT = 120;
    private static final int BUTTON_WIDTH = 100;
    private static final int COLOR_ROW_SPACING = 6;

    private final class_437 parent;
    /**
     * Fixed for the screen's life; decides which style object style() reads and writes and whether
     * the position row appears.
     */
    private final StyleTarget target;
    private final class_8132 layout;
    private final class_8088 tabManager;
    private class_8089 tabNavigationBar;
    private class_11467 scrollArea;

    private boolean enabled;
    private boolean permanent;
    private double durationSeconds;
    private double fadeSeconds;
    private boolean background;
    private String textColor;
    private boolean specialDayText;
    private String specialDayTextColor;
    private IDCConfig.DisplayContent content;
    private IDCConfig.DayTimeFormat dayTimeFormat;
    /**
     * Filled only for CORNER; for other targets it stays null, which apply checks before writing.
     */
    private IDCConfig.Position position;

    public IDCStyleConfigScreen(class_437 parent, StyleTarget target) {
        super(class_2561.method_43471(target.titleKey()));
        this.parent = parent;
        this.target = target;
        this.layout = new class_8132(this);
        this.tabManager = new class_8088(widget -> method_37063(widget), widget -> method_37066(widget));
        readConfig();
    }

    /**
     * Looks the style object up through IDCConfig.get() on each call, so readConfig and apply both
     * reach whatever config it returns at that moment.
     */
    private IDCConfig.Style style() {
        return switch (this.target) {
            case CENTER -> IDCConfig.get().display.center;
            case HOTBAR -> IDCConfig.get().display.hotbar;
            case CORNER -> IDCConfig.get().display.corner;
        };
    }

    /**
     * Returns the same corner object style() gives for CORNER, typed as CornerStyle so its
     * position field is reachable, and null for every other target.
     */
    private IDCConfig.CornerStyle cornerStyle() {
        return this.target == StyleTarget.CORNER ? IDCConfig.get().display.corner : null;
    }

    private void readConfig() {
        IDCConfig.Style style = style();
        this.enabled = style.enabled;
        this.permanent = style.permanent;
        this.durationSeconds = style.durationSeconds;
        this.fadeSeconds = style.fadeSeconds;
        // Boolean.TRUE.equals turns a null background into false, where unboxing null would throw.
        this.background = Boolean.TRUE.equals(style.background);
        this.textColor = style.textColor;
        this.specialDayText = style.specialDayText;
        this.specialDayTextColor = style.specialDayTextColor;
        this.content = style.content;
        this.dayTimeFormat = style.dayTimeFormat;

        IDCConfig.CornerStyle corner = cornerStyle();
        if (corner != null) {
            this.position = corner.position;
        }
    }

    @Override
    protected void method_25426() {
        // The working values were read in the constructor, so each widget built here starts from
        // the config as it was when the screen was created.
        this.scrollArea = new class_11467(field_22787, buildContentGrid(), INITIAL_SCROLL_HEIGHT);

        this.tabNavigationBar = class_8089.method_48623(this.tabManager, this.field_22789)
                .method_48631(new ScrollConfigTab(class_2561.method_43471(this.target.titleKey()), this.scrollArea))
                .method_48627();
        method_37063(this.tabNavigationBar);

        class_8667 footer = this.layout.method_48996(class_8667.method_52742().method_52735(8));
        footer.method_52736(class_4185.method_46430(class_2561.method_43471("idc.config.apply"), button -> apply())
                .method_46432(BUTTON_WIDTH).method_46431());
        // This button leaves through method_25419, returning to the parent without calling apply,
        // so edits are dropped.
        footer.method_52736(class_4185.method_46430(class_5244.field_24339, button -> method_25419())
                .method_46432(BUTTON_WIDTH).method_46431());

        this.layout.method_48206(widget -> method_37063(widget));
        this.tabNavigationBar.method_48987(0, false);
        method_48640();
    }

    private class_7845 buildContentGrid() {
        class_7845 grid = new class_7845();
        grid.method_48635(4).method_48636(ROW_SPACING);
        class_7845.class_7939 rows = grid.method_47610(1);
        // Row order here is the on-screen order; each widget starts from one field's working value
        // and writes changes back to that field.
        rows.method_47612(toggle("idc.config.enabled", this.enabled, value -> this.enabled = value));
        rows.method_47612(contentButton());
        rows.method_47612(toggle("idc.config.permanent", this.permanent, value -> this.permanent = value));
        // Before the current value come 0.5, 15.0 and 0.5 for duration and 0.0, 5.0 and 0.1 for
        // fade below; each change reaches the field only through the final lambda.
        rows.method_47612(new DoubleSlider(0, 0, WIDGET_WIDTH, WIDGET_HEIGHT,
                class_2561.method_43471("idc.config.duration"), 0.5D, 15.0D, 0.5D, this.durationSeconds,
                value -> this.durationSeconds = value));
        rows.method_47612(new DoubleSlider(0, 0, WIDGET_WIDTH, WIDGET_HEIGHT,
                class_2561.method_43471("idc.config.fade"), 0.0D, 5.0D, 0.1D, this.fadeSeconds,
                value -> this.fadeSeconds = value));
        rows.method_47612(toggle("idc.config.background", this.background, value -> this.background = value));
        rows.method_47612(colorRow("idc.config.text_color", this.textColor, value -> this.textColor = value));
        rows.method_47612(toggle("idc.config.special_day_text", this.specialDayText,
                value -> this.specialDayText = value));
        rows.method_47612(colorRow("idc.config.special_day_text_color", this.specialDayTextColor,
                value -> this.specialDayTextColor = value));
        rows.method_47612(dayTimeFormatButton());
        // Only the corner display has a position, so CENTER and HOTBAR get one row fewer.
        if (this.target == StyleTarget.CORNER) {
            rows.method_47612(positionButton());
        }
        return grid;
    }

    /**
     * Shared builder for the on/off rows: the new value goes straight to the setter and the button
     * argument is ignored.
     */
    private class_5676<Boolean> toggle(String translationKey, boolean initialValue, Consumer<Boolean> setter) {
        return class_5676.method_32614(initialValue)
                .method_32617(0, 0, WIDGET_WIDTH, WIDGET_HEIGHT,
                        class_2561.method_43471(translationKey),
                        (button, value) -> setter.accept(value));
    }

    private class_8667 colorRow(String translationKey, String initialValue, Consumer<String> setter) {
        // The label takes the row width left over beside the color field
        int labelWidth = WIDGET_WIDTH - COLOR_ROW_SPACING - ColorField.WIDTH;
        // With the 194-pixel label, the 6-pixel gap and the 100-pixel ColorField, the row totals
        // 300, the width of every other row.
        class_8667 row = class_8667.method_52742().method_52735(COLOR_ROW_SPACING);
        row.method_52736(new class_7842(labelWidth, WIDGET_HEIGHT,
                class_2561.method_43471(translationKey), this.field_22793));
        // The field reuses the label's translation key as its narration text.
        ColorField field = new ColorField(this.field_22793,
                class_2561.method_43471(translationKey), initialValue);
        // Every text change is forwarded as typed to the setter, so the stored color is whatever
        // the field holds when apply runs.
        field.method_1863(setter::accept);
        row.method_52736(field);
        return row;
    }

    /**
     * Cycles through every Position constant; each label key is idc.config.position. followed by
     * the constant's lowercase name.
     */
    private class_5676<IDCConfig.Position> positionButton() {
        return class_5676.method_32606(
                        position -> class_2561.method_43471("idc.config.position."
                                + position.name().toLowerCase(Locale.ROOT)),
                        this.position)
                .method_32624(IDCConfig.Position.values())
                .method_32617(0, 0, WIDGET_WIDTH, WIDGET_HEIGHT,
                        class_2561.method_43471("idc.config.position"),
                        (button, value) -> this.position = value);
    }

    /**
     * Same pattern for DisplayContent, with keys under idc.config.content.
     */
    private class_5676<IDCConfig.DisplayContent> contentButton() {
        return class_5676.method_32606(
                        content -> class_2561.method_43471("idc.config.content."
                                + content.name().toLowerCase(Locale.ROOT)),
                        this.content)
                .method_32624(IDCConfig.DisplayContent.values())
                .method_32617(0, 0, WIDGET_WIDTH, WIDGET_HEIGHT,
                        class_2561.method_43471("idc.config.content"),
                        (button, value) -> this.content = value);
    }

    /**
     * Same pattern for DayTimeFormat, with keys under idc.config.day_time_format.
     */
    private class_5676<IDCConfig.DayTimeFormat> dayTimeFormatButton() {
        return class_5676.method_32606(
                        format -> class_2561.method_43471("idc.config.day_time_format."
                                + format.name().toLowerCase(Locale.ROOT)),
                        this.dayTimeFormat)
                .method_32624(IDCConfig.DayTimeFormat.values())
                .method_32617(0, 0, WIDGET_WIDTH, WIDGET_HEIGHT,
                        class_2561.method_43471("idc.config.day_time_format"),
                        (button, value) -> this.dayTimeFormat = value);
    }

    /**
     * Writes every working value into the target's style object, then handles the corner-only
     * position.
     */
    private void apply() {
        IDCConfig.Style style = style();
        style.enabled = this.enabled;
        style.permanent = this.permanent;
        style.durationSeconds = this.durationSeconds;
        style.fadeSeconds = this.fadeSeconds;
        style.background = this.background;
        style.textColor = this.textColor;
        style.specialDayText = this.specialDayText;
        style.specialDayTextColor = this.specialDayTextColor;
        style.content = this.content;
        style.dayTimeFormat = this.dayTimeFormat;

        IDCConfig.CornerStyle corner = cornerStyle();
        // A null position is not written, so the corner config keeps its stored position when none
        // was read.
        if (corner != null && this.position != null) {
            corner.position = this.position;
        }

        // Saving happens only after every field is assigned, and only then does control return to
        // the parent.
        IDCConfig.save();
        this.field_22787.method_1507(this.parent);
    }

    @Override
    protected void method_48640() {
        // Same layout pass as IDCConfigScreen: it returns early until the tab bar exists, and the
        // tab area spans headerBottom to the footer, e.g. 240 - 33 - 24 = 183 pixels.
        if (this.tabNavigationBar == null) return;
        this.tabNavigationBar.method_48618(this.field_22789);
        this.tabNavigationBar.method_49613();
        int headerBottom = this.tabNavigationBar.method_48202().method_49619();
        class_8030 tabArea = new class_8030(0, headerBottom, this.field_22789,
                this.field_22790 - this.layout.method_48994() - headerBottom);
        this.tabManager.method_48616(tabArea);
        this.layout.method_48995(headerBottom);
        this.layout.method_48222();
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    @Override
    protected void method_57735(class_332 graphics) {
        // Header strip tiled in 16-pixel steps down to method_48998, then method_57736 fills from
        // there to the bottom.
        graphics.method_25290(class_10799.field_56883, class_525.field_49902,
                0, 0, 0.0F, 0.0F, this.field_22789, this.layout.method_48998(), 16, 16);
        method_57736(graphics, 0, this.layout.method_48998(), this.field_22789, this.field_22790);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Two-pixel strip ending at the footer's top edge: y = height - method_48994 - 2.
        graphics.method_25290(class_10799.field_56883, class_437.field_49896,
                0, this.field_22790 - this.layout.method_48994() - 2,
                0.0F, 0.0F, this.field_22789, 2, 32, 2);
    }

    /**
     * Each target carries one translation key, used both as this screen's title and as its single
     * tab's label; the keys match the buttons in IDCConfigScreen that open each target.
     */
    public enum StyleTarget {
        CENTER("idc.config.display_center"),
        HOTBAR("idc.config.display_hotbar"),
        CORNER("idc.config.display_corner");

        private final String titleKey;

        StyleTarget(String titleKey) {
            this.titleKey = titleKey;
        }

        String titleKey() {
            return this.titleKey;
        }
    }
}
