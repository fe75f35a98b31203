/*
 * Checks the values the mod writes back after loading a user's config file, and how a running game
 * reacts when that file is edited or broken. The file is read back through Game.config and
 * Game.style, so the asserts see exactly what was rewritten.
 */
package com.ralvalix.immersivedaycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 10: the config file, read, normalised, rewritten and reloaded while the game runs. */
class ConfigTest {
    /**
     * These are the ten keys each style carries after load; center's keys must equal them, so the
     * unknown showDayTime is dropped and center has no position.
     */
    private static final Set<String> STYLE_KEYS = Set.of("enabled", "permanent", "durationSeconds", "fadeSeconds", "background",
            "textColor", "specialDayText", "specialDayTextColor", "content", "dayTimeFormat");

    @TempDir
    Path dir;

    @Test
    void loadRewritesEveryKeyWithNormalisedValues() throws Exception {
        Game.writeConfig(dir, "{\"sounds\": null, \"display\": {"
                + "\"center\": {\"textColor\": \" 00ff00 \", \"specialDayTextColor\": \"#12\", \"durationSeconds\": 0.2, \"fadeSeconds\": 0.6, \"showDayTime\": true},"
                + "\"corner\": {\"durationSeconds\": 4, \"fadeSeconds\": -1, \"specialDayTextColor\": \"#GGGGGG\", \"position\": \"middle\"}}}");
        try (Game game = new Game("fabric", dir)) {
            // A null sounds object comes back as the defaults: enabled, with pling.
            JsonObject sounds = game.config().getAsJsonObject("sounds");
            assertEquals("{\"enabled\":true,\"sound\":\"pling\"}", sounds.toString());
            JsonObject center = game.style("center");
            assertEquals(STYLE_KEYS, center.keySet());
            // " 00ff00 " is trimmed, upper-cased and given a #, while the too-short "#12" falls
            // back to #FF7A5E.
            assertEquals("#00FF00", center.get("textColor").getAsString());
            assertEquals("#FF7A5E", center.get("specialDayTextColor").getAsString());
            assertEquals(0.5, center.get("durationSeconds").getAsDouble());
            assertEquals(0.5, center.get("fadeSeconds").getAsDouble());
            assertEquals("day_and_time", center.get("content").getAsString());
            assertEquals(false, center.get("background").getAsBoolean());
            JsonObject corner = game.style("corner");
            // A negative fade becomes 0, and the unknown position "middle" becomes top_left.
            assertEquals(0.0, corner.get("fadeSeconds").getAsDouble());
            assertEquals("#FF7A5E", corner.get("specialDayTextColor").getAsString());
            assertEquals(true, corner.get("background").getAsBoolean());
            assertEquals("day", corner.get("content").getAsString());
            assertEquals("top_left", corner.get("position").getAsString());
            assertEquals("day_and_time", game.style("hotbar").get("content").getAsString());
        }
    }

    @Test
    void aHandEditAppliesOnTheNextTickAndABrokenFileKeepsTheOldValues() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            game.run("join Steve");
            JsonObject config = game.config();
            config.getAsJsonObject("display").getAsJsonObject("hotbar").addProperty("content", "time");
            Game.writeConfig(dir, config.toString());
            // A hotbar line showing only 06:00 proves the edit applied on that tick, and the
            // broken write after it must leave that in place.
            assertTrue(game.run("tick", "render").contains("text \"06:00\" at 145,170"));
            Game.writeConfig(dir, "{\"display\": ");
            assertTrue(game.run("tick", "render").contains("text \"06:00\" at 145,170"));
        }
        // A start on the broken file keeps it for the user to fix, and the fix applies.
        try (Game game = new Game("fabric", dir)) {
            // Starting on the broken file must leave it byte for byte, not replace it with
            // defaults.
            assertEquals("{\"display\": ", Files.readString(game.configFile()));
            game.run("join Steve");
            Game.writeConfig(dir, "{\"display\": {\"hotbar\": {\"enabled\": true, \"permanent\": true, \"content\": \"time\"}}}");
            assertTrue(game.run("tick", "render").contains("text \"06:00\" at 145,170"));
        }
    }
}
