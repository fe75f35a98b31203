/*
 * Registers the idc set day command and carries it out. The command tree built in register()
 * accepts a day number bounded by MIN_DAY and MAX_DAY. setDay() turns that day into a tick count,
 * writes it through the command source's server and reports the change back.
 */
package com.ralvalix.immersivedaycounter.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.ralvalix.immersivedaycounter.day.DayClock;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class IDCCommand {
    /**
     * Both bounds are passed to longArg, so values outside 1..1,000,000 are rejected by the
     * argument parser before setDay() runs.
     */
    public static final long MIN_DAY = 1L;
    public static final long MAX_DAY = 1_000_000L;

    private IDCCommand() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("idc")
                .requires(class_2170.method_71774(class_2170.field_31839))
                .then(class_2170.method_9247("set")
                        .then(class_2170.method_9247("day")
                                .then(class_2170.method_9244("day", LongArgumentType.longArg(MIN_DAY, MAX_DAY))
                                        .executes(IDCCommand::setDay)))));
    }

    private static int setDay(CommandContext<class_2168> context) {
        // The parser has already checked the range, so day is at least 1 and (day - 1) is never
        // negative; day 3 becomes (3 - 1) * 24000 = 48000 ticks, and the command returns 3.
        long day = LongArgumentType.getLong(context, "day");
        class_2168 source = context.getSource();
        // Day N starts at tick (N - 1) * 24000 of the overworld day time
        source.method_9211().method_30002().method_29199((day - 1L) * DayClock.TICKS_PER_DAY);
        source.method_9226(() -> class_2561.method_43469("commands.idc.set.day", day), true);
        return (int) Math.min(day, Integer.MAX_VALUE);
    }
}
