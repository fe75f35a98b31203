/*
 * Stores one long, the day last announced, saved through a codec that maps that long directly to
 * and from the object. The public constructor starts from NONE, so a world with no saved value
 * reads as never announced.
 */
package com.ralvalix.immersivedaycounter.server;

import com.mojang.serialization.Codec;

import net.minecraft.class_10741;
import net.minecraft.class_18;

/**
 * Persistent overworld data: the day the server most recently announced, or
 * {@link #NONE} before the world's first join.
 */
public final class DayData extends class_18 {
    public static final long NONE = -1L;

    public static final Codec<DayData> CODEC =
            Codec.LONG.xmap(DayData::new, DayData::lastAnnouncedDay);

    public static final class_10741<DayData> TYPE =
            new class_10741<>("idc_day_data", DayData::new, CODEC, null);

    private long lastAnnouncedDay;

    public DayData() {
        this(NONE);
    }

    private DayData(long lastAnnouncedDay) {
        this.lastAnnouncedDay = lastAnnouncedDay;
    }

    public long lastAnnouncedDay() {
        return lastAnnouncedDay;
    }

    /**
     * DayTracker calls this on a world's first join and on each day change.
     */
    public void setLastAnnouncedDay(long day) {
        this.lastAnnouncedDay = day;
        method_80();
    }
}
