package com.ralvalix.immersivedaycounter.network;

import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The current Minecraft day, sent server→client (join and the new-day
 * announcement). {@code announce} is {@code true} when the recipient should see the
 * toast: a live day change for everyone, or the world's first join while it was still
 * in its first day — later joins get the clock set without a pop-up.
 */
public record DayPayload(long day, boolean announce) implements class_8710 {
    /**
     * This id must be the same on client and server for the payload to be matched on arrival.
     */
    public static final class_8710.class_9154<DayPayload> TYPE = new class_8710.class_9154<>(ImmersiveDayCounter.id("day"));

    /**
     * Encodes day first and announce second; reordering these pairs changes the wire layout both
     * sides must share.
     */
    public static final class_9139<class_2540, DayPayload> STREAM_CODEC =
            class_9139.method_56435(
                    class_9135.field_48551, DayPayload::day,
                    class_9135.field_48547, DayPayload::announce,
                    DayPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
