/*
 * Draws the day counter each frame in up to three places, driven by ClientDayState and IDCConfig.
 * render does nothing until a day is known, then gives the same day and elapsed time to the
 * corner, hotbar and centre routines. announce records the start time from which every
 * non-permanent style measures its fade-in, hold and fade-out, and reset clears it along with the
 * hotbar suppression state. The hotbar line hides while an action-bar message shows and fades back
 * in afterwards. Clock text comes from DayClock's tick count for the current level.
 */
package com.ralvalix.immersivedaycounter.client;

import com.ralvalix.immersivedaycounter.config.IDCConfig;
import com.ralvalix.immersivedaycounter.day.DayClock;
import com.ralvalix.immersivedaycounter.mixin.GuiAccessor;

import java.text.NumberFormat;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_8030;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

/** Draws the day counter in the corner, above the hotbar and at the screen centre. */
public final class DisplayRenderer {
    /**
     * Sentinel for "no time recorded"; elapsedSeconds and revealAlpha both test for it before
     * doing any arithmetic.
     */
    private static final long NO_TIMESTAMP = Long.MIN_VALUE;
    /**
     * Panel opacity at full text alpha; panelColor scales it by the text alpha, so a half-faded
     * line (128) gets a panel alpha of 96*128/255 = 48.
     */
    private static final int PANEL_COLOR_ALPHA = 96;
    private static final int PANEL_PADDING = 3;
    private static final int FONT_TRAILING_SPACING = 1;
    /**
     * Subtracted from the font height so a panel's bottom edge stops one row short of the full
     * line height.
     */
    private static final int FONT_LINE_SLACK = 1;
    /**
     * Days divisible by this use the special colour, which includes day 0 and day 200.
     */
    private static final int SPECIAL_DAY_INTERVAL = 100;
    private static final float CENTER_TIME_SCALE = 1.0f;
    /**
     * Uses the default locale, so grouping separators follow it; in an English locale 12345 prints
     * as 12,345.
     */
    private static final NumberFormat DAY_FORMAT = NumberFormat.getIntegerInstance();

    /**
     * Set by announce; every timed style measures its visibility window from here.
     */
    private static long announceStartNanos = NO_TIMESTAMP;
    /**
     * True while an action-bar message has hidden the hotbar line, so the first frame after it
     * clears can start a reveal fade.
     */
    private static boolean hotbarSuppressed;
    /**
     * When the hotbar line last reappeared after suppression; NO_TIMESTAMP means no reveal fade is
     * running.
     */
    private static long hotbarRevealNanos = NO_TIMESTAMP;

    private DisplayRenderer() {
    }

    /**
     * Restarting the timer re-runs the fade cycle of all three displays at once; the sound plays
     * through IDCSounds on the same call.
     */
    public static void announce(long day) {
        announceStartNanos = System.nanoTime();
        IDCSounds.playDaily();
    }

    public static void reset() {
        announceStartNanos = NO_TIMESTAMP;
        hotbarSuppressed = false;
        hotbarRevealNanos = NO_TIMESTAMP;
    }

    /**
     * Reads the config and the day once, and elapsedSeconds once, so all three displays use the
     * same moment within a frame.
     */
    public static void render(class_332 graphics, class_9779 deltaTracker) {
        if (!ClientDayState.isKnown()) {
            return;
        }

        IDCConfig config = IDCConfig.get();
        class_327 font = class_310.method_1551().field_1772;
        long day = ClientDayState.day();
        double elapsed = elapsedSeconds();

        renderCorner(graphics, font, config.display.corner, day, elapsed);
        renderHotbar(graphics, font, config.display.hotbar, day, elapsed);
        renderCenter(graphics, font, config.display.center, day, elapsed);
    }

    /**
     * Stacks a 4x title, a 2x day number and an optional 1x time line, centred on the screen.
     * Layout is worked out in screen pixels relative to the centre, then divided by each scale to
     * get coordinates inside that line's scaled matrix.
     */
    private static void renderCenter(class_332 graphics, class_327 font, IDCConfig.Style style, long day, double elapsed) {
        if (!style.enabled || !isActive(style, elapsed)) return;

        int alpha = alpha(style, elapsed);
        if (alpha <= 0) return;

        if (style.content == IDCConfig.DisplayContent.TIME) {
            renderCenterTime(graphics, font, style, day, alpha);
            return;
        }

        class_2561 title = class_2561.method_43471("idc.display.title");
        class_2561 dayLine = class_2561.method_43470(formatDay(day));
        boolean showTime = style.content == IDCConfig.DisplayContent.DAY_AND_TIME;
        class_2561 timeLine = showTime ? timeLabel(style.dayTimeFormat) : null;

        final float titleScale = 4.0f;
        final float numberScale = 2.0f;
        final float timeScale = CENTER_TIME_SCALE;
        final int gap = 2;
        // With a font height of 9, the title takes 36 pixels and the number 18, so the block is 56
        // high (67 with the time line) and blockTop is -28 (or -34).
        int titleHeight = Math.round(font.field_2000 * titleScale);
        int numberHeight = Math.round(font.field_2000 * numberScale);
        int timeHeight = showTime ? Math.round(font.field_2000 * timeScale) : 0;
        int blockHeight = titleHeight + gap + numberHeight + (showTime ? gap + timeHeight : 0);
        int blockTop = -Math.round(blockHeight / 2f);

        int titleWidth = font.method_27525(title);
        int dayWidth = font.method_27525(dayLine);
        int timeWidth = showTime ? font.method_27525(timeLine) : 0;
        int titleX = -titleWidth / 2;
        // Continuing that example, titleY is round(-28/4) = -7 and numberY is round((-28+36+2)/2)
        // = 5, both in scaled units.
        int titleY = Math.round(blockTop / titleScale);
        int numberX = -dayWidth / 2;
        int numberY = Math.round((blockTop + titleHeight + gap) / numberScale);
        int timeX = -timeWidth / 2;
        int timeY = Math.round((blockTop + titleHeight + gap + numberHeight + gap) / timeScale);

        boolean background = hasBackground(style);
        boolean shadow = !background;

        // The panel extents are converted back to screen pixels by multiplying by each scale;
        // right uses width - 1 so the edge lands on the last text column.
        int left = Math.min(Math.round(titleX * titleScale), Math.round(numberX * numberScale));
        int right = Math.max(Math.round((titleX + titleWidth - 1) * titleScale), Math.round((numberX + dayWidth - 1) * numberScale));
        int bottom = Math.round((numberY + font.field_2000 - FONT_LINE_SLACK) * numberScale);
        if (showTime) {
            left = Math.min(left, Math.round(timeX * timeScale));
            right = Math.max(right, Math.round((timeX + timeWidth - 1) * timeScale));
            // The time line is the lowest line, so when it is shown it replaces the number's
            // bottom.
            bottom = Math.round((timeY + font.field_2000 - FONT_LINE_SLACK) * timeScale);
        }
        int top = Math.round(titleY * titleScale);
        // With a panel, top is raised to the top of the title's glyph bounds from textBounds when
        // those reach higher than titleY.
        if (background) {
            top = Math.min(top, Math.round(textBounds(font, title, titleX, titleY).method_49618() * titleScale));
        }

        graphics.method_71048();
        graphics.method_51448().pushMatrix();
        // Moving the origin to the screen centre lets the negative offsets computed above place
        // the block centred; the panel is drawn first so the text sits on top of it.
        graphics.method_51448().translate(graphics.method_51421() / 2f, graphics.method_51443() / 2f);
        if (background) {
            graphics.method_25294(left - PANEL_PADDING, top - PANEL_PADDING,
                    right + PANEL_PADDING, bottom + PANEL_PADDING,
                    panelColor(alpha));
        }

        // Each line pushes and pops its own scale so the scales do not compound on each other.
        graphics.method_51448().pushMatrix();
        graphics.method_51448().scale(titleScale, titleScale);
        graphics.method_51439(font, title, titleX, titleY, class_9848.method_61330(alpha, textColor(style, day)), shadow);
        graphics.method_51448().popMatrix();

        graphics.method_51448().pushMatrix();
        graphics.method_51448().scale(numberScale, numberScale);
        graphics.method_51439(font, dayLine, numberX, numberY, class_9848.method_61330(alpha, textColor(style, day)), shadow);
        graphics.method_51448().popMatrix();

        if (showTime) {
            graphics.method_51448().pushMatrix();
            graphics.method_51448().scale(timeScale, timeScale);
            graphics.method_51439(font, timeLine, timeX, timeY, class_9848.method_61330(alpha, textColor(style, day)), shadow);
            graphics.method_51448().popMatrix();
        }
        graphics.method_51448().popMatrix();
    }

    /**
     * Draws only the time line at 2x, centred the same way as the full block, with the panel sized
     * to that single line.
     */
    private static void renderCenterTime(class_332 graphics, class_327 font, IDCConfig.Style style, long day, int alpha) {
        class_2561 timeLine = timeLabel(style.dayTimeFormat);
        final float scale = 2.0f;
        int width = font.method_27525(timeLine);
        int height = Math.round(font.field_2000 * scale);
        int blockTop = -Math.round(height / 2f);
        int x = -width / 2;
        int y = Math.round(blockTop / scale);
        int top = Math.round(y * scale);
        int left = Math.round(x * scale);
        int right = Math.round((x + width - 1) * scale);
        int bottom = Math.round((y + font.field_2000 - FONT_LINE_SLACK) * scale);
        boolean background = hasBackground(style);
        boolean shadow = !background;

        graphics.method_71048();
        graphics.method_51448().pushMatrix();
        graphics.method_51448().translate(graphics.method_51421() / 2f, graphics.method_51443() / 2f);
        if (background) {
            graphics.method_25294(left - PANEL_PADDING, top - PANEL_PADDING,
                    right + PANEL_PADDING, bottom + PANEL_PADDING,
                    panelColor(alpha));
        }

        graphics.method_51448().pushMatrix();
        graphics.method_51448().scale(scale, scale);
        graphics.method_51439(font, timeLine, x, y, class_9848.method_61330(alpha, textColor(style, day)), shadow);
        graphics.method_51448().popMatrix();
        graphics.method_51448().popMatrix();
    }

    /**
     * Tracks whether an action-bar message is hiding this line before any timing check, so
     * suppression is recorded even while the display is inactive.
     */
    private static void renderHotbar(class_332 graphics, class_327 font, IDCConfig.Style style, long day, double elapsed) {
        // Clearing the state here stops a stale reveal fade from running when the display is
        // enabled again.
        if (!style.enabled) {
            hotbarSuppressed = false;
            hotbarRevealNanos = NO_TIMESTAMP;
            return;
        }

        if (actionBarVisible()) {
            hotbarSuppressed = true;
            hotbarRevealNanos = NO_TIMESTAMP;
            return;
        }

        // The first frame after the message clears stamps the reveal time that revealAlpha fades
        // in from.
        if (hotbarSuppressed) {
            hotbarSuppressed = false;
            hotbarRevealNanos = System.nanoTime();
        }

        if (!isActive(style, elapsed)) return;
        // Taking the lower of the timed alpha and the reveal alpha means neither fade can make the
        // line more visible than the other allows.
        int alpha = Math.min(alpha(style, elapsed), revealAlpha(style.fadeSeconds));
        if (alpha <= 0) return;

        class_2561 text = dayText(style, day);
        boolean background = hasBackground(style);
        int width = font.method_27525(text);
        int x = graphics.method_51421() / 2 - width / 2;
        // Placed a fixed 70 pixels above the bottom edge of the screen.
        int y = graphics.method_51443() - 70;
        if (background) {
            graphics.method_25294(x - PANEL_PADDING, y - PANEL_PADDING,
                    x + width - 1 + PANEL_PADDING,
                    y + font.field_2000 - FONT_LINE_SLACK + PANEL_PADDING,
                    panelColor(alpha));
        }
        graphics.method_51439(font, text, x, y, class_9848.method_61330(alpha, textColor(style, day)), !background);
    }

    /**
     * Draws one line in the configured corner with a 5-pixel margin.
     */
    private static void renderCorner(class_332 graphics, class_327 font, IDCConfig.CornerStyle style, long day, double elapsed) {
        if (!style.enabled || !isActive(style, elapsed)) return;
        int alpha = alpha(style, elapsed);
        if (alpha <= 0) return;

        class_2561 text = dayText(style, day);
        boolean background = hasBackground(style);
        int margin = 5;
        // Any position that is not a left corner is drawn right-aligned, and any that is not a top
        // corner is drawn at the bottom.
        boolean left = style.position == IDCConfig.Position.TOP_LEFT || style.position == IDCConfig.Position.BOTTOM_LEFT;
        boolean top = style.position == IDCConfig.Position.TOP_LEFT || style.position == IDCConfig.Position.TOP_RIGHT;
        int width = font.method_27525(text);
        int x = left ? margin : graphics.method_51421() - width - margin;
        int y = top ? margin : graphics.method_51443() - font.field_2000 - margin;

        if (background) {
            graphics.method_25294(x - PANEL_PADDING, y - PANEL_PADDING,
                    x + width - 1 + PANEL_PADDING,
                    y + font.field_2000 - FONT_LINE_SLACK + PANEL_PADDING,
                    panelColor(alpha));
        }
        graphics.method_51439(font, text, x, y, class_9848.method_61330(alpha, textColor(style, day)), !background);
    }

    /**
     * Boolean.TRUE.equals makes a null value count as no background.
     */
    private static boolean hasBackground(IDCConfig.Style style) {
        return Boolean.TRUE.equals(style.background);
    }

    /**
     * Falls back to a box at (x, y) with the text's width and the font height when the font
     * reports no bounds.
     */
    private static class_8030 textBounds(class_327 font, class_2561 text, int x, int y) {
        class_8030 bounds = font.method_71795(text.method_30937(), x, y, -1, false, false, 0).method_71800();
        return bounds != null ? bounds : new class_8030(x, y, font.method_27525(text), font.field_2000);
    }

    private static int textColor(IDCConfig.Style style, long day) {
        return style.specialDayText && day % SPECIAL_DAY_INTERVAL == 0
                ? style.specialDayTextColorRgb
                : style.textColorRgb;
    }

    /**
     * All colour channels are zero, so the panel is black with only its alpha varying.
     */
    private static int panelColor(int alpha) {
        return class_9848.method_61324(PANEL_COLOR_ALPHA * alpha / 255, 0, 0, 0);
    }

    /**
     * Before any announce, elapsed is Double.MAX_VALUE, so only permanent styles are active.
     */
    private static boolean isActive(IDCConfig.Style style, double elapsed) {
        return style.permanent || elapsed < style.durationSeconds;
    }

    /**
     * Ramps up over fadeSeconds, holds at 255, then ramps down over the last fadeSeconds. With
     * duration 5 and fade 1, it gives 128 at 0.5 s, 255 at 2 s, 128 at 4.5 s and 0 at 5 s. The
     * fade-in test runs first, so when the fade is longer than half the duration the fade-out ramp
     * is not reached until the fade-in has ended.
     */
    private static int alpha(IDCConfig.Style style, double elapsed) {
        if (style.permanent) return 255;
        double duration = style.durationSeconds;
        if (elapsed >= duration) return 0;
        double fade = style.fadeSeconds;
        if (fade <= 0) return 255;
        if (elapsed < fade) return clampAlpha(255 * (elapsed / fade));
        if (duration - elapsed < fade) return clampAlpha(255 * ((duration - elapsed) / fade));
        return 255;
    }

    /**
     * Clamps to 0..255 before rounding, so values slightly outside that range cannot wrap the ARGB
     * alpha byte.
     */
    private static int clampAlpha(double value) {
        return (int) Math.round(Math.max(0, Math.min(255, value)));
    }

    private static boolean actionBarVisible() {
        class_329 gui = class_310.method_1551().field_1705;
        // Reads the overlay message time through the GuiAccessor mixin; any positive value counts
        // as a visible message.
        return ((GuiAccessor) gui).idc$getOverlayMessageTime() > 0;
    }

    /**
     * Ramps from 0 to 255 over fadeSeconds after the reveal; with a 2 s fade, 0.5 s in gives 64.
     * No reveal running or a zero fade gives full alpha.
     */
    private static int revealAlpha(double fadeSeconds) {
        if (hotbarRevealNanos == NO_TIMESTAMP || fadeSeconds <= 0) return 255;
        double revealElapsed = (System.nanoTime() - hotbarRevealNanos) / 1_000_000_000d;
        if (revealElapsed >= fadeSeconds) return 255;
        return clampAlpha(255 * (revealElapsed / fadeSeconds));
    }

    private static double elapsedSeconds() {
        // Before any announce, elapsed time counts as infinitely long, so timed styles stay
        // hidden.
        if (announceStartNanos == NO_TIMESTAMP) return Double.MAX_VALUE;
        return (System.nanoTime() - announceStartNanos) / 1_000_000_000d;
    }

    private static String formatDay(long day) {
        return DAY_FORMAT.format(day);
    }

    /**
     * DAY_AND_TIME nests the translated day text inside the idc.hud.day_time translation rather
     * than joining strings.
     */
    private static class_2561 dayText(IDCConfig.Style style, long day) {
        class_2561 dayOnly = class_2561.method_43469("idc.hud.day", formatDay(day));
        return switch (style.content) {
            case DAY -> dayOnly;
            case TIME -> timeLabel(style.dayTimeFormat);
            case DAY_AND_TIME -> class_2561.method_43469("idc.hud.day_time", dayOnly, timeLabel(style.dayTimeFormat));
        };
    }

    private static class_2561 timeLabel(IDCConfig.DayTimeFormat format) {
        return class_2561.method_43469("idc.hud.time", formatClock(format));
    }

    /**
     * Tick 0 of a day reads 06:00, and each 1000 ticks is one hour; a dayTicks of 13500 gives hour
     * (13+6)%24 = 19 and minute 500*60/1000 = 30, so 19:30, or 7:30 with the pm suffix.
     */
    private static String formatClock(IDCConfig.DayTimeFormat format) {
        class_638 level = class_310.method_1551().field_1687;
        // With no level loaded, ticks are 0 and the clock shows 06:00.
        long ticks = level == null ? 0L : DayClock.currentDayTicks(level);
        // floorMod keeps negative tick counts in the non-negative range, so the hour and minute
        // never go negative.
        long dayTicks = Math.floorMod(ticks, DayClock.TICKS_PER_DAY);
        int hours24 = (int) ((dayTicks / 1_000L + 6L) % 24L);
        int minutes = (int) ((dayTicks % 1_000L) * 60L / 1_000L);
        if (format == IDCConfig.DayTimeFormat.H24) {
            return String.format("%02d:%02d", hours24, minutes);
        }

        // Hours 0 and 12 both display as 12, with the suffix telling them apart.
        int hours12 = hours24 % 12;
        if (hours12 == 0) hours12 = 12;
        String suffix = class_2561.method_43471(hours24 < 12 ? "idc.time.am" : "idc.time.pm").getString();
        return String.format("%d:%02d %s", hours12, minutes, suffix);
    }
}
