/*
 * Server-side entry point that wires the mod into Fabric. It registers the DayPayload type for
 * server-to-client play traffic and gives IDCNetwork a sender backed by ServerPlayNetworking. It
 * then routes server start, end-of-tick and player-join events into DayTracker and adds the idc
 * command on each command registration.
 */
package com.ralvalix.immersivedaycounter.fabric;

import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;
import com.ralvalix.immersivedaycounter.command.IDCCommand;
import com.ralvalix.immersivedaycounter.network.DayPayload;
import com.ralvalix.immersivedaycounter.network.IDCNetwork;
import com.ralvalix.immersivedaycounter.server.DayTracker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class IDCFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(DayPayload.TYPE, DayPayload.STREAM_CODEC);
        IDCNetwork.setSender(ServerPlayNetworking::send);

        ServerLifecycleEvents.SERVER_STARTED.register(DayTracker::onServerStarted);
        ServerTickEvents.END_SERVER_TICK.register(DayTracker::onServerTick);
        // Only the joining player is passed on; the packet sender and server arguments are
        // ignored.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> DayTracker.onPlayerJoin(handler.method_32311()));

        // The registry access and environment arguments are not checked, so the command is added
        // in every environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> IDCCommand.register(dispatcher));

        ImmersiveDayCounter.logInitialized();
    }
}
