package com.ralvalix.immersivedaycounter.day;

import net.minecraft.class_1937;

/**
 * Reads the day from a level's day time, so the server's day number and the client's clock agree.
 */
public final class DayClock {
    public static final long TICKS_PER_DAY = 24_000L;

    private DayClock() {
    }

    public static long currentDayTicks(class_1937 level) {
        return level.method_8532();
    }

    /**
     * Day N starts at tick (N - 1) * 24000, so day time 0..23999 is day 1.
     */
    public static long currentDay(class_1937 level) {
        return Math.floorDiv(currentDayTicks(level), TICKS_PER_DAY) + 1L;
    }
}
