/*
 * Starts the mod under each loader in the ValueSource and runs one pass through every part: joins,
 * set day, render, the config screen, a hand edit of the config file and a leave. Both loaders
 * must print the same lines.
 */
package com.ralvalix.immersivedaycounter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Jobs 1 and 2: each loader starts the mod from its own entry points, and every part it registers runs. */
class StartTest {
    @TempDir
    Path dir;

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "neoforge"})
    void loaderStartsEveryPart(String loader) throws Exception {
        try (Game game = new Game(loader, dir)) {
            assertTrue(Files.exists(game.configFile()));
            // The start output must list idc:hud right after minecraft:chat among the HUD layers.
            assertTrue(game.started.contains("hud: minecraft:chat, idc:hud,"), game.started);
            String out = game.run("join Steve op", "run Steve /idc set day 3", "tick", "render", "config");
            assertTrue(out.contains("payload to Steve: DayPayload[day=1, announce=true]"), out);
            assertTrue(out.contains("[Steve] Set the day to 3"), out);
            assertTrue(out.contains("payload to Steve: DayPayload[day=3, announce=true]"), out);
            assertTrue(out.contains("text \"Day 3, 06:00\""), out);
            assertTrue(out.contains("screen: Immersive Day Counter"), out);
            // replace changes every day_and_time, including the hotbar's, which then shows only
            // 06:00.
            Game.writeConfig(dir, Files.readString(game.configFile()).replace("\"day_and_time\"", "\"time\""));
            assertTrue(game.run("tick", "render").contains("text \"06:00\" at 145,170"));
            assertTrue(game.run("click Cancel", "leave Steve", "render").contains("(nothing drawn)"));
        }
    }
}
