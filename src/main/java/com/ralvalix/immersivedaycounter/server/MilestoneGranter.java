package com.ralvalix.immersivedaycounter.server;

import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;
import com.ralvalix.immersivedaycounter.day.DayMilestones;

import net.minecraft.class_2960;
import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * Awards the mod's advancements: the root tab, and each {@link DayMilestones}
 * milestone the given day has reached.
 */
public final class MilestoneGranter {
    /** Criterion name awarded on every advancement of the mod. */
    private static final String CRITERION = "day";

    private MilestoneGranter() {}

    /** Earns the tab itself — called for every joining player. */
    public static void grantTab(class_3222 player) {
        award(player, ImmersiveDayCounter.id("root"));
    }

    public static void grantUpTo(class_3222 player, long today) {
        // Every milestone at or below today is awarded, not just the newest, so this repeats
        // already-earned ones on each join and day change.
        for (long d : DayMilestones.DAYS) {
            if (today >= d) award(player, DayMilestones.advancementId(d));
        }
    }

    private static void award(class_3222 player, class_2960 id) {
        MinecraftServer server = player.method_51469().method_8503();
        if (server == null) return;

        class_8779 holder = server.method_3851().method_12896(id);
        // Unknown advancement ids are skipped silently.
        if (holder == null) return;

        class_2985 advancements = player.method_14236();
        // This name must match the criterion declared in each advancement, or nothing is granted.
        advancements.method_12878(holder, CRITERION);
    }
}
