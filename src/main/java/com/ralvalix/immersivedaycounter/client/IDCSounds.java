/*
 * Plays the daily announcement sound when sounds are enabled in IDCConfig. playDaily checks that
 * setting and passes the configured sound to play. play does nothing while field_1724 on the
 * class_310 instance is null. Otherwise it swaps RANDOM for a random pick from the other DaySound
 * values and maps the result to a class_3414 event played at a fixed pitch.
 */
package com.ralvalix.immersivedaycounter.client;

import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;
import com.ralvalix.immersivedaycounter.config.IDCConfig;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/** Plays the configured daily announcement sound. */
public final class IDCSounds {
    private static final float DAILY_PITCH = 1f;
    /**
     * Built once from every DaySound except RANDOM, so resolve can never return RANDOM. Because
     * the switch in eventFor has no default, the enum has exactly the eight constants listed
     * there, which leaves seven in this pool.
     */
    private static final List<IDCConfig.DaySound> RANDOM_POOL =
            Arrays.stream(IDCConfig.DaySound.values())
                    .filter(candidate -> candidate != IDCConfig.DaySound.RANDOM)
                    .toList();

    private IDCSounds() {
    }

    public static void playDaily() {
        if (!IDCConfig.get().sounds.enabled) return;
        play(IDCConfig.get().sounds.sound);
    }

    /**
     * Public and accepts RANDOM directly; resolve runs before eventFor, so the fallback in
     * unresolvedRandom is not reached through this path.
     */
    public static void play(IDCConfig.DaySound sound) {
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1724 == null) return;

        minecraft.method_1483().method_4873(class_1109.method_4758(
                eventFor(resolve(sound)),
                DAILY_PITCH
        ));
    }

    private static IDCConfig.DaySound resolve(IDCConfig.DaySound sound) {
        if (sound != IDCConfig.DaySound.RANDOM) return sound;
        // The pool is never empty, so nextInt always gets a positive bound and picks each of the
        // seven sounds with equal chance.
        return RANDOM_POOL.get(ThreadLocalRandom.current().nextInt(RANDOM_POOL.size()));
    }

    private static class_3414 eventFor(IDCConfig.DaySound sound) {
        return switch (sound) {
            case CREEPER -> class_3417.field_15057;
            case EXPERIENCE -> class_3417.field_14627;
            case LEVEL_UP -> class_3417.field_14709;
            case BELL -> class_3417.field_14793.comp_349();
            case PICKUP -> class_3417.field_15197;
            case PLING -> class_3417.field_14622.comp_349();
            case CLICK -> class_3417.field_15015.comp_349();
            case RANDOM -> unresolvedRandom();
        };
    }

    /**
     * Used only if RANDOM reaches eventFor without passing through resolve; it logs the error and
     * uses the pling event instead of failing.
     */
    private static class_3414 unresolvedRandom() {
        ImmersiveDayCounter.LOGGER.error("RANDOM reached IDCSounds.eventFor without being resolved; falling back to pling");
        return class_3417.field_14622.comp_349();
    }
}
