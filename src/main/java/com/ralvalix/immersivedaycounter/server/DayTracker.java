package com.ralvalix.immersivedaycounter.server;

import com.ralvalix.immersivedaycounter.day.DayClock;
import com.ralvalix.immersivedaycounter.network.DayPayload;
import com.ralvalix.immersivedaycounter.network.IDCNetwork;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side day loop: announces each day change to all players, persists the
 * last announced day in the overworld's {@link DayData}, and owns join handling.
 */
public final class DayTracker {
    /**
     * This value lives in memory only and is reset from the clock at start, so a day that changed
     * while the server was stopped is never announced.
     */
    private static long lastSeenDay;
    /** Players who joined and still await their advancement grants. */
    private static final Set<UUID> pendingGrants = new HashSet<>();

    private DayTracker() {}

    public static void onServerStarted(MinecraftServer server) {
        // This drops joins left over from an earlier run in the same process.
        pendingGrants.clear();
        lastSeenDay = DayClock.currentDay(server.method_30002());
    }

    public static void onServerTick(MinecraftServer server) {
        // This runs before the day check, so joins are granted even on ticks without a day change.
        grantPendingMilestones(server);

        long day = DayClock.currentDay(server.method_30002());
        if (day == lastSeenDay) return;

        lastSeenDay = day;
        data(server.method_30002()).setLastAnnouncedDay(day);

        // The day changed: announce it to everyone and grant reached milestones.
        for (class_3222 player : server.method_3760().method_14571()) {
            IDCNetwork.sendToPlayer(player, new DayPayload(day, true));
            MilestoneGranter.grantUpTo(player, day);
        }
    }

    public static void onPlayerJoin(class_3222 player) {
        // Without a server there is nothing to sync.
        MinecraftServer server = player.method_51469().method_8503();
        if (server == null) return;

        long day = DayClock.currentDay(server.method_30002());
        DayData stored = data(server.method_30002());
        // On the world's first join, announce only while the world is still in its
        // first day; every other join just sets the clock without a toast.
        boolean announce = false;
        if (stored.lastAnnouncedDay() == DayData.NONE) {
            announce = day <= 1;
            // Recording the day here makes this the only join that can ever announce.
            stored.setLastAnnouncedDay(day);
        }
        IDCNetwork.sendToPlayer(player, new DayPayload(day, announce));
        // Grants wait for the next tick rather than running inside the join handler.
        pendingGrants.add(player.method_5667());
    }

    private static void grantPendingMilestones(MinecraftServer server) {
        if (pendingGrants.isEmpty()) return;
        Iterator<UUID> it = pendingGrants.iterator();
        while (it.hasNext()) {
            class_3222 player = server.method_3760().method_14602(it.next());
            // The entry is removed before the null check, so a player who left before the tick is
            // dropped, not retried.
            it.remove();
            if (player == null) continue;
            MilestoneGranter.grantTab(player);
            // This reads the clock again, so a join that straddles a day change still gets every
            // milestone reached.
            MilestoneGranter.grantUpTo(player, DayClock.currentDay(server.method_30002()));
        }
    }

    private static DayData data(class_3218 overworld) {
        return overworld.method_17983().method_17924(DayData.TYPE);
    }
}
