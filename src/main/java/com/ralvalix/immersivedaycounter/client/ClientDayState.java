/*
 * Keeps the last day number the client received and whether any has arrived yet. update stores it
 * and optionally starts the on-screen announcement, while reset clears it along with
 * DisplayRenderer's timers.
 */
package com.ralvalix.immersivedaycounter.client;

/** Last known day number on the client. */
public final class ClientDayState {
    private static boolean known;
    private static long day;

    private ClientDayState() {
    }

    public static void update(long day, boolean announce) {
        ClientDayState.day = day;
        known = true;

        if (announce) {
            DisplayRenderer.announce(day);
        }
    }

    /**
     * Clearing the known flag makes DisplayRenderer.render skip every display until update runs
     * again.
     */
    public static void reset() {
        known = false;
        day = 0L;
        DisplayRenderer.reset();
    }

    public static boolean isKnown() {
        return known;
    }

    public static long day() {
        return day;
    }
}
