/*
 * Opens the config screen with the host's config command and drives it with click and set commands
 * that name rows by their labels, then checks the printed screen and the saved file. Edits stay in
 * the screen until Apply; Cancel, Back and the reset prompt's Cancel leave the file as it was.
 */
package com.ralvalix.immersivedaycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 11 and 12: the config screen and the three style screens, opened as the mods list opens them. */
class ScreenTest {
    @TempDir
    Path dir;

    @Test
    void theConfigScreenPreviewsAndAppliesOrCancelsItsEdits() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            game.run("join Steve");
            // Clicking Daily sound plays the new choice, Creeper, as a preview before anything is
            // applied.
            String out = game.run("config", "render", "click Sounds", "click Daily sound");
            // The frame draws the HUD, then the screen's header background and footer separator.
            assertTrue(out.matches("(?s).*text \"Day 1, 06:00\".*\nblit minecraft:textures/gui/tab_header_background.png at 0,0 size 320x24\n"
                    + "blit minecraft:textures/gui/footer_separator.png at 0,205 size 320x2\n.*"), out);
            assertTrue(out.contains("sound: minecraft:entity.creeper.primed"), out);
            assertTrue(game.run("click Cancel").contains("(no screen)"));
            assertEquals("{\"enabled\":true,\"sound\":\"pling\"}", game.config().getAsJsonObject("sounds").toString());
            // Two clicks move the sound from Pling to Creeper to Random, yet only one sound line
            // prints; Apply then writes both edits.
            out = game.run("config", "click Sounds", "click Daily sound", "click Daily sound", "click Apply");
            assertEquals(1, Game.lines(out, "sound:").size(), out);
            assertEquals("{\"enabled\":false,\"sound\":\"random\"}", game.config().getAsJsonObject("sounds").toString());
        }
    }

    @Test
    void resetAsksFirstAndNoKeepsTheEdits() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            game.run("config", "click Daily sound", "click Apply", "config", "click Sounds");
            // Creeper was applied earlier and Sounds was turned off but not applied; Reset must
            // ask before touching either.
            assertTrue(game.run("click Reset").contains("screen: Reset the configuration?"));
            String kept = game.run("click Cancel");
            assertTrue(kept.contains("[Sounds: OFF]") && kept.contains("[Daily sound: Creeper]"), kept);
            // Only one line starts with the Apply row, so the config screen is printed once on
            // return.
            assertEquals(1, Game.lines(kept, "  [Apply]").size(), kept);
            String reset = game.run("click Reset", "click Reset");
            assertTrue(reset.contains("[Sounds: ON]") && reset.contains("[Daily sound: Pling]"), reset);
            // The second Reset confirms, and the file holds pling without any Apply click.
            assertEquals("pling", game.config().getAsJsonObject("sounds").get("sound").getAsString());
        }
    }

    @Test
    void aStyleScreenAppliesEveryRowAndTheHudUsesIt() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            String out = game.run("join Steve", "config", "click Hotbar", "click Enabled", "click Content", "click Always shown",
                    "set Duration 7.3", "set Fade 0.27", "click Background", "set Text colour #00ff00", "click Special day colour",
                    "set Special day text colour 0000FF", "click Time format");
            // The sliders snap what is set: 7.3 shows as 7.5 and 0.27 as 0.3.
            assertTrue(out.contains("[Duration (seconds): 7.5]") && out.contains("[Fade (seconds): 0.3]"), out);
            assertFalse(out.contains("Position"), out);
            assertTrue(game.run("click Apply").contains("screen: Immersive Day Counter"));
            // Each row landed: Enabled and Always shown turned false, Content moved on to day, and
            // 0000FF gained its #. The style screen's Apply writes the file itself.
            assertEquals("{\"enabled\":false,\"permanent\":false,\"durationSeconds\":7.5,\"fadeSeconds\":0.3,\"background\":true,"
                    + "\"textColor\":\"#00FF00\",\"specialDayText\":false,\"specialDayTextColor\":\"#0000FF\",\"content\":\"day\",\"dayTimeFormat\":\"12h\"}",
                    game.style("hotbar").toString());
            game.run("click Hotbar", "click Enabled", "click Always shown", "click Apply");
            // Text colour #00FF00 draws as FF00FF00, with full alpha in front, and "Day 1" starts
            // at 145.
            assertTrue(game.run("render").contains("text \"Day 1\" at 145,170 color FF00FF00\n"));
        }
    }

    @Test
    void backDiscardsAndOnlyTheCornerHasAPosition() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            String out = game.run("config", "click Corner", "click Position", "click Back");
            assertTrue(out.contains("[Position: Top right]"), out);
            // Counting from the Back click, one Apply row is printed, the main screen's, and the
            // Position edit never reaches the file.
            assertEquals(1, Game.lines(out.substring(out.indexOf("> click Back")), "  [Apply]").size(), out);
            assertEquals("top_left", game.style("corner").get("position").getAsString());
            game.run("click Corner", "click Position", "click Apply");
            JsonObject corner = game.style("corner");
            assertEquals("top_right", corner.get("position").getAsString());
        }
    }
}
