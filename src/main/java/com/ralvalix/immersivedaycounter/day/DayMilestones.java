/*
 * Lists the day numbers 1, 100, 1,000 and 10,000 as milestones and maps a day to an identifier
 * named day_<n> through ImmersiveDayCounter.id; for example, day 100 gives day_100.
 */
package com.ralvalix.immersivedaycounter.day;

import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;

import java.util.List;

import net.minecraft.class_2960;

public final class DayMilestones {
    public static final long FIRST = 1L;
    public static final long CENTURY = 100L;
    public static final long MILLENNIUM = 1_000L;
    public static final long TEN_THOUSAND = 10_000L;

    public static final List<Long> DAYS = List.of(FIRST, CENTURY, MILLENNIUM, TEN_THOUSAND);

    private DayMilestones() {
    }

    public static class_2960 advancementId(long day) {
        return ImmersiveDayCounter.id("day_" + day);
    }
}
