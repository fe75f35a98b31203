/*
 * Holds the mod's settings as one shared instance backed by a pretty-printed JSON file. load()
 * must run first: it fixes the file path, reads or creates the file and records its modification
 * time. After that, reloadIfChanged() re-reads the file whenever that time differs, and save() and
 * resetToDefaults() write the current instance back. Every object that is read or built passes
 * through sanitize(), which cascades into Sounds, Display and each Style to replace nulls, clamp
 * timings and turn hex strings into runtime RGB ints.
 */
package com.ralvalix.immersivedaycounter.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public final class IDCConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "immersive-day-counter.json";
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFF;
    private static final int DEFAULT_SPECIAL_DAY_TEXT_COLOR = 0xFF7A5E;

    /**
     * filePath stays null until load() runs, which makes reloadIfChanged() and save() do nothing
     * until then; lastModified uses -1 for a file that is absent or unreadable.
     */
    private static IDCConfig instance;
    private static Path filePath;
    private static long lastModified = -1L;

    public Sounds sounds = new Sounds();
    public Display display = new Display();

    private IDCConfig() {
    }

    /**
     * Before load() this yields a default object that has not been sanitized; afterwards it
     * returns whichever sanitized instance was installed last.
     */
    public static IDCConfig get() {
        if (instance == null) {
            instance = new IDCConfig();
        }
        return instance;
    }

    /**
     * A missing or unparseable file falls back to defaults. A missing or parsed file is rewritten so
     * it holds normalized values and every key; an unparseable one is kept, so the user's edits are
     * not lost and reloadIfChanged() applies them once fixed.
     */
    public static void load(Path configDir) {
        filePath = configDir.resolve(FILE_NAME);
        IDCConfig config = read(filePath);
        // Both an absent file and a broken one make read() return null, so existence is what tells
        // them apart.
        boolean unparseable = config == null && Files.exists(filePath);
        if (config == null) {
            config = new IDCConfig();
        }
        config.sanitize();
        instance = config;
        if (!unparseable) {
            config.write(filePath);
        }
        // Taken after our own write (or of the kept file) so the next reloadIfChanged() does not
        // treat it as an outside edit.
        lastModified = modifiedTime(filePath);
    }

    public static void reloadIfChanged() {
        if (filePath == null) {
            return;
        }
        long modified = modifiedTime(filePath);
        if (modified == lastModified) {
            return;
        }
        // The new time is recorded before parsing, so a broken or deleted file keeps the previous
        // instance active and is not re-read on every tick; it is tried again only when its
        // timestamp changes.
        lastModified = modified;
        IDCConfig config = read(filePath);
        if (config == null) {
            return;
        }
        config.sanitize();
        instance = config;
    }

    public static void save() {
        if (instance == null || filePath == null) {
            return;
        }
        // Sanitizing first writes the color strings in canonical form, and the timestamp taken
        // afterwards keeps reloadIfChanged() from reading this write back as an outside edit.
        instance.sanitize();
        instance.write(filePath);
        lastModified = modifiedTime(filePath);
    }

    public static void resetToDefaults() {
        IDCConfig defaults = new IDCConfig();
        defaults.sanitize();
        instance = defaults;
        save();
    }

    private static long modifiedTime(Path file) {
        try {
            return Files.exists(file) ? Files.getLastModifiedTime(file).toMillis() : -1L;
        } catch (IOException e) {
            return -1L;
        }
    }

    private static IDCConfig read(Path file) {
        if (!Files.exists(file)) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Keys missing from the file keep their initializer values because Gson builds objects
            // through their no-argument constructors; malformed JSON surfaces as a
            // RuntimeException and is logged like an I/O failure.
            return GSON.fromJson(reader, IDCConfig.class);
        } catch (IOException | RuntimeException e) {
            ImmersiveDayCounter.LOGGER.error("Failed to read config {}", file, e);
            return null;
        }
    }

    private void write(Path file) {
        try {
            // The config directory is created when needed; a failed write is only logged, and the
            // in-memory instance stays in use.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            ImmersiveDayCounter.LOGGER.error("Failed to write config {}", file, e);
        }
    }

    /**
     * Sections set to null in the JSON are rebuilt before each one normalizes its own fields.
     */
    private void sanitize() {
        if (sounds == null) {
            sounds = new Sounds();
        }
        if (display == null) {
            display = new Display();
        }
        sounds.sanitize();
        display.sanitize();
    }

    /**
     * Accepts exactly six hex digits, with an optional leading '#' and surrounding spaces: "
     * #ff7a5e " gives 0xFF7A5E, while "FFF", "#GGGGGG" or null give the fallback.
     */
    private static int parseColor(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        String hex = value.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() != 6) {
            return fallback;
        }
        try {
            return Integer.parseInt(hex, 16) & 0xFFFFFF;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Always writes six uppercase digits with leading zeros, so 0x00FF00 becomes "#00FF00" and a
     * round trip through parseColor() is stable.
     */
    private static String formatColor(int rgb) {
        return String.format("#%06X", rgb);
    }

    /**
     * The SerializedName values are the strings stored in JSON; a value Gson cannot map leaves the
     * field null, which sanitize() replaces with the default.
     */
    public enum Position {
        @SerializedName("top_left") TOP_LEFT,
        @SerializedName("top_right") TOP_RIGHT,
        @SerializedName("bottom_right") BOTTOM_RIGHT,
        @SerializedName("bottom_left") BOTTOM_LEFT
    }

    public enum DaySound {
        @SerializedName("click") CLICK,
        @SerializedName("experience") EXPERIENCE,
        @SerializedName("level_up") LEVEL_UP,
        @SerializedName("bell") BELL,
        @SerializedName("pickup") PICKUP,
        @SerializedName("pling") PLING,
        @SerializedName("creeper") CREEPER,
        @SerializedName("random") RANDOM
    }

    public static final class Sounds {
        public boolean enabled = true;
        public DaySound sound = DaySound.PLING;

        private void sanitize() {
            if (sound == null) {
                sound = DaySound.PLING;
            }
        }
    }

    public enum DisplayContent {
        @SerializedName("day") DAY,
        @SerializedName("time") TIME,
        @SerializedName("day_and_time") DAY_AND_TIME
    }

    public enum DayTimeFormat {
        @SerializedName("24h") H24,
        @SerializedName("12h") H12
    }

    /**
     * Settings for one display area. The color strings are what is saved to the file; the
     * transient RGB ints are what rendering reads, and only sanitize() refreshes them.
     */
    public static class Style {
        public boolean enabled;
        public boolean permanent;
        public double durationSeconds;
        public double fadeSeconds;
        public Boolean background;
        public String textColor = "#FFFFFF";
        public boolean specialDayText = true;
        public String specialDayTextColor = "#FF7A5E";
        public DisplayContent content;
        /**
         * Read from the older showDayTime key only to derive content when content is missing.
         * sanitize() sets it to null, and Gson skips null fields by default, so the old key is
         * gone after the next write.
         */
        @SerializedName("showDayTime")
        private Boolean legacyShowDayTime;
        public DayTimeFormat dayTimeFormat = DayTimeFormat.H24;
        public transient int textColorRgb = DEFAULT_TEXT_COLOR;
        public transient int specialDayTextColorRgb = DEFAULT_SPECIAL_DAY_TEXT_COLOR;

        private static Style create(boolean enabled, boolean permanent, boolean background, DisplayContent content) {
            Style style = new Style();
            style.enabled = enabled;
            style.permanent = permanent;
            style.durationSeconds = 3.0D;
            style.fadeSeconds = 0.6D;
            style.background = background;
            style.content = content;
            return style;
        }

        /**
         * Duration is raised to at least 0.5 s before fade is capped to it, so fade always fits
         * inside the duration: duration 0.2 and fade 1.0 become 0.5 and 0.5.
         */
        protected void sanitize() {
            if (durationSeconds < 0.5D) {
                durationSeconds = 0.5D;
            }
            if (fadeSeconds < 0.0D) {
                fadeSeconds = 0.0D;
            }
            if (fadeSeconds > durationSeconds) {
                fadeSeconds = durationSeconds;
            }
            if (background == null) {
                background = false;
            }
            textColorRgb = parseColor(textColor, DEFAULT_TEXT_COLOR);
            textColor = formatColor(textColorRgb);
            specialDayTextColorRgb = parseColor(specialDayTextColor, DEFAULT_SPECIAL_DAY_TEXT_COLOR);
            specialDayTextColor = formatColor(specialDayTextColorRgb);
            if (content == null) {
                // An existing content value wins; otherwise showDayTime true maps to DAY_AND_TIME,
                // and false or absent maps to DAY.
                content = Boolean.TRUE.equals(legacyShowDayTime) ? DisplayContent.DAY_AND_TIME : DisplayContent.DAY;
            }
            legacyShowDayTime = null;
            if (dayTimeFormat == null) {
                dayTimeFormat = DayTimeFormat.H24;
            }
        }
    }

    public static final class CornerStyle extends Style {
        public Position position = Position.TOP_LEFT;

        private static CornerStyle create(boolean enabled, boolean permanent, boolean background, DisplayContent content) {
            CornerStyle style = new CornerStyle();
            style.enabled = enabled;
            style.permanent = permanent;
            style.durationSeconds = 3.0D;
            style.fadeSeconds = 0.6D;
            style.background = background;
            style.content = content;
            return style;
        }

        @Override
        protected void sanitize() {
            // Must run before super.sanitize(), which would otherwise set a missing background to
            // false.
            if (background == null) {
                background = true;
            }
            super.sanitize();
            if (position == null) {
                position = Position.TOP_LEFT;
            }
        }
    }

    /**
     * The field defaults and the null fallbacks in sanitize() use the same create() calls, so a
     * removed section comes back as in a fresh file: center shown for a time, hotbar permanent
     * with time shown, corner disabled with a background.
     */
    public static final class Display {
        public Style center = Style.create(true, false, false, DisplayContent.DAY);
        public Style hotbar = Style.create(true, true, false, DisplayContent.DAY_AND_TIME);
        public CornerStyle corner = CornerStyle.create(false, true, true, DisplayContent.DAY);

        private void sanitize() {
            if (center == null) {
                center = Style.create(true, false, false, DisplayContent.DAY);
            }
            if (hotbar == null) {
                hotbar = Style.create(true, true, false, DisplayContent.DAY_AND_TIME);
            }
            if (corner == null) {
                corner = CornerStyle.create(false, true, true, DisplayContent.DAY);
            }
            center.sanitize();
            hotbar.sanitize();
            corner.sanitize();
        }
    }
}
