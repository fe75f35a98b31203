/*
 * Client-side entry point. It loads the config from Fabric's config directory, then stores each
 * received DayPayload's day and announce flag in ClientDayState and clears that state on
 * disconnect. It also re-checks the config file at the end of every client tick and draws the HUD
 * through DisplayRenderer after the vanilla chat element.
 */
package com.ralvalix.immersivedaycounter.fabric;

import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;
import com.ralvalix.immersivedaycounter.client.ClientDayState;
import com.ralvalix.immersivedaycounter.client.DisplayRenderer;
import com.ralvalix.immersivedaycounter.config.IDCConfig;
import com.ralvalix.immersivedaycounter.network.DayPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.loader.api.FabricLoader;

public final class IDCFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Loaded before the handlers are registered, so the tick-driven reloadIfChanged() and the
        // renderer already have a file path and a sanitized instance to work with.
        IDCConfig.load(FabricLoader.getInstance().getConfigDir());

        ClientPlayNetworking.registerGlobalReceiver(DayPayload.TYPE,
                (payload, context) -> ClientDayState.update(payload.day(), payload.announce()));

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientDayState.reset());
        ClientTickEvents.END_CLIENT_TICK.register(client -> IDCConfig.reloadIfChanged());

        HudElementRegistry.attachElementAfter(VanillaHudElements.CHAT,
                ImmersiveDayCounter.id("hud"),
                DisplayRenderer::render);
    }
}
