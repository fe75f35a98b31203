/*
 * Drives the server through the host's join, leave, restart, tick and run commands and reads the
 * payload, chat and advancement lines it prints. Payload lines name the player, the day and
 * whether it is announced. World state sits under the test folder, where level.txt can preset the
 * day time before the start.
 */
package com.ralvalix.immersivedaycounter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 3 to 6: the server's day, what it sends, the milestones and /idc set day. */
class ServerTest {
    @TempDir
    Path dir;

    @Test
    void onlyTheWorldsFirstJoinAnnouncesAndThatSurvivesARestart() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            // Only Steve's first join announces; Alex joins the same world later, and after the
            // restart the world still remembers its first join.
            String out = game.run("join Steve", "join Alex", "restart", "join Steve");
            assertEquals(List.of("payload to Steve: DayPayload[day=1, announce=true]",
                    "payload to Alex: DayPayload[day=1, announce=false]",
                    "payload to Steve: DayPayload[day=1, announce=false]"), Game.lines(out, "payload"));
        }
    }

    @Test
    void aFirstJoinPastDayOneOnlySetsTheClock() throws Exception {
        Files.createDirectories(dir.resolve("world"));
        // 24000 ticks is the start of day 2, since floorDiv(24000, 24000) + 1 = 2, so this first
        // join only sends the day.
        Files.writeString(dir.resolve("world/level.txt"), "24000");
        try (Game game = new Game("fabric", dir)) {
            assertEquals(List.of("payload to Steve: DayPayload[day=2, announce=false]"), Game.lines(game.run("join Steve"), "payload"));
        }
    }

    @Test
    void dayTwoStartsAtTick24000AndEveryoneIsTold() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            game.run("join Steve", "join Alex");
            // At 23999 the day is still 1, as 23999 / 24000 rounds down to 0; one more tick
            // reaches day 2 for both players.
            assertEquals(List.of(), Game.lines(game.run("tick 23999"), "payload"));
            assertEquals(List.of("payload to Steve: DayPayload[day=2, announce=true]",
                    "payload to Alex: DayPayload[day=2, announce=true]"), Game.lines(game.run("tick"), "payload"));
        }
    }

    @Test
    void milestonesAreGrantedAfterJoinAndOnDayChange() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            assertTrue(game.run("join Steve op", "advancements Steve").contains("Steve: []"));
            // Milestones come on the tick after the join, not at the join itself.
            assertTrue(game.run("tick", "advancements Steve").contains("Steve: [idc:root, idc:day_1]"));
            String out = game.run("run Steve /idc set day 10000", "tick", "advancements Steve");
            // Jumping to day 10000 grants every milestone passed on the way, not only the day
            // reached.
            assertTrue(out.contains("Steve: [idc:root, idc:day_1, idc:day_100, idc:day_1000, idc:day_10000]"), out);
            // Earned ones stay earned across a second join and a restart, and are not made again.
            out = game.run("leave Steve", "join Steve", "tick", "restart", "join Steve", "tick", "advancements Steve");
            assertEquals(List.of(), Game.lines(out, "Steve has made"), out);
            assertTrue(out.contains("Steve: [idc:root, idc:day_1, idc:day_100, idc:day_1000, idc:day_10000]"), out);
        }
    }

    @Test
    void setDayMovesTheOverworldToThatDaysStart() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            // The maximum, 1000000, is accepted, and the day may go back down to 5, whose start is
            // tick 96000, so the clock reads 06:00.
            String out = game.run("join Steve op", "run Steve /idc set day 1000000", "run Steve /idc set day 5", "tick", "render");
            assertEquals(List.of("[Steve] Set the day to 1000000", "[Steve] Set the day to 5"), Game.lines(out, "[Steve]"));
            assertTrue(out.contains("payload to Steve: DayPayload[day=5, announce=true]"), out);
            assertTrue(out.contains("text \"Day 5, 06:00\""), out);
        }
    }

    @Test
    void setDayRefusesOutOfRangeWordsAndNonOps() throws Exception {
        try (Game game = new Game("fabric", dir)) {
            String out = game.run("join Steve op", "join Alex", "run Steve /idc set day 0", "run Steve /idc set day 1000001",
                    "run Steve /idc set day abc", "run Alex /idc set day 5", "tick");
            // Alex is not op, so the node he cannot use is skipped and he gets the unknown-command
            // reply; the two payloads are just the two joins.
            assertEquals(List.of("[Steve] Long must not be less than 1, found 0",
                    "[Steve] Long must not be more than 1000000, found 1000001",
                    "[Steve] Invalid long 'abc'",
                    "[Alex] Unknown or incomplete command: idc set day 5"), Game.lines(out, "["));
            assertEquals(2, Game.lines(out, "payload").size());
        }
    }
}
