/*
 * Checks the client side by starting the game through Game in a new temporary folder per test and
 * reading the printed sound and render lines. A config written before the Game is built is the one
 * that start reads, and one written later is picked up while the game runs. The asserts match
 * exact text, positions and ARGB colours, so a change to layout or colours breaks them.
 */
package com.ralvalix.immersivedaycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 7 to 9: what the client plays and draws, and what a disconnect clears. */
class ClientTest {
    /**
     * Group 1 is the alpha byte in hex; the rest of the colour must be FFFFFF, so only the title's
     * opacity may vary.
     */
    private static final Pattern CENTRE_TITLE = Pattern.compile("text \"Day\" at 124,92 color (..)FFFFFF shadow");

    @TempDir
    Path dir;

    @Test
    void anAnnouncementShowsTheCentreAndPlaysTheSound() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            // The world's first join announces day 1, so this one output holds the sound, the big
            // 1 and the title.
            String out = game.run("join Steve", "render");
            assertTrue(out.contains("sound: minecraft:block.note_block.pling"), out);
            assertTrue(out.contains("text \"1\" at 154,130 color"), out);
            assertTrue(CENTRE_TITLE.matcher(out).find(), out);
        }
    }

    @Test
    void randomPlaysOtherSoundsAndSoundsOffPlaysNone() throws Exception {
        Game.writeConfig(dir, "{\"sounds\": {\"enabled\": true, \"sound\": \"random\"}}");
        try (Game game = new Game("fabric", dir)) {
            game.run("join Steve op");
            Set<String> played = new HashSet<>();
            // Days 2 to 11 give ten announcements, and with "random" their sound lines must hold
            // more than one distinct sound.
            for (int day = 2; day < 12; day++) played.addAll(Game.lines(game.run("run Steve /idc set day " + day, "tick"), "sound"));
            assertTrue(played.size() > 1, played.toString());
            Game.writeConfig(dir, "{\"sounds\": {\"enabled\": false, \"sound\": \"bell\"}}");
            // The first tick loads the rewritten file, so the day-20 announcement runs with sounds
            // off while its number still draws.
            String out = game.run("tick", "run Steve /idc set day 20", "tick", "render");
            assertEquals(List.of(), Game.lines(out, "sound"));
            assertTrue(out.contains("text \"20\""), out);
        }
    }

    @Test
    void nothingIsDrawnBeforeADayIsKnown() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            assertTrue(game.run("render").contains("(nothing drawn)"));
        }
    }

    @Test
    void theCentreFadesInThenGoes() throws Exception {
        // Any frame within the two seconds is part-way through a fade, so a slow machine cannot miss it.
        Game.writeConfig(dir, "{\"display\": {\"center\": {\"enabled\": true, \"durationSeconds\": 2.0, \"fadeSeconds\": 1.0}}}");
        try (Game game = new Game("fabric", dir)) {
            Matcher title = CENTRE_TITLE.matcher(game.run("join Steve", "wait 0.25", "render"));
            assertTrue(title.find());
            // For example 80FFFFFF gives alpha 0x80 = 128, which is part-way through the fade.
            int alpha = Integer.parseInt(title.group(1), 16);
            assertTrue(alpha > 0 && alpha < 0xFF, "alpha " + alpha);
            // This frame comes 2.25 s after the join, past the 2 s duration.
            assertFalse(CENTRE_TITLE.matcher(game.run("wait 2", "render")).find());
        }
    }

    @Test
    void theHotbarHidesWhileTheActionBarShowsAndFadesBack() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            game.run("join Steve", "actionbar 2");
            assertFalse(game.run("render").contains("Day 1, 06:00"));
            assertFalse(game.run("tick 2", "render").contains("Day 1, 06:00"));
            assertTrue(game.run("wait 0.7", "render").contains("text \"Day 1, 06:00\" at 124,170 color FFFFFFFF shadow"));
        }
    }

    @Test
    void theCornerAndHotbarReadTheClockIn12And24Hours() throws Exception {
        Game.writeConfig(dir, "{\"display\": {\"center\": {\"enabled\": false},"
                + " \"corner\": {\"enabled\": true, \"permanent\": true, \"background\": true, \"content\": \"time\", \"dayTimeFormat\": \"12h\", \"position\": \"bottom_right\"}}}");
        try (Game game = new Game("fabric", dir)) {
            // 06:00 plus 6500 ticks at 1000 ticks an hour gives 12:30, and 7000 more reach 13500
            // ticks, 19:30 or 7:30 PM.
            String noon = game.run("join Steve", "tick 6500", "render");
            // The line ends right after the colour, so the corner draws no shadow; the hotbar
            // keeps 24-hour 12:30 because 12h is set only for the corner.
            assertTrue(noon.contains("text \"12:30 PM\" at 267,226 color FFFFFFFF\n"), noon);
            assertTrue(noon.contains("fill 264,223 to 317,237 color 60000000"), noon);
            assertTrue(noon.contains("text \"Day 1, 12:30\" at 124,170"), noon);
            String evening = game.run("tick 7000", "render");
            assertTrue(evening.contains("text \"7:30 PM\""), evening);
            assertTrue(evening.contains("text \"Day 1, 19:30\""), evening);
        }
    }

    @Test
    void everyHundredthDayTakesTheSpecialColour() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            // Hotbar text is centred on x 160 at 6 px a character, so 14 characters take 84 px and
            // start at 160 - 42 = 118.
            assertTrue(game.run("join Steve op", "run Steve /idc set day 100", "tick", "render").contains("text \"Day 100, 06:00\" at 118,170 color FFFF7A5E"));
            assertTrue(game.run("run Steve /idc set day 101", "tick", "render").contains("text \"Day 101, 06:00\" at 118,170 color FFFFFFFF"));
        }
    }

    @Test
    void aDisconnectClearsTheDayAndTheTimers() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            assertTrue(game.run("join Steve", "leave Steve", "render").contains("(nothing drawn)"));
            String out = game.run("join Steve", "render");
            assertTrue(out.contains("text \"Day 1, 06:00\""), out);
            // The rejoin is not the world's first join, so no title appears, while the hotbar line
            // comes back.
            assertFalse(CENTRE_TITLE.matcher(out).find(), out);
        }
    }
}
