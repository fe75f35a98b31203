/*
 * Sets up the client side only. Client setup loads IDCConfig from the config directory and
 * registers IDCConfigScreen as the mod's config screen. A HUD layer drawn by DisplayRenderer is
 * added to the GUI. Game-bus listeners reset ClientDayState on logout and poll the config for
 * changes on every client tick.
 */
package com.ralvalix.immersivedaycounter.neoforge.client;

import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;
import com.ralvalix.immersivedaycounter.client.ClientDayState;
import com.ralvalix.immersivedaycounter.client.DisplayRenderer;
import com.ralvalix.immersivedaycounter.client.screen.IDCConfigScreen;
import com.ralvalix.immersivedaycounter.config.IDCConfig;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

/**
 * NeoForge 平台客户端初始化。
 * <p>
 * 注册主 HUD 渲染层（{@link RegisterGuiLayersEvent}）、配置 UI 扩展点、
 * 以及客户端生命周期事件。此类标注 {@code dist = Dist.CLIENT}，仅在客户端启动时加载。
 * </p>
 */
@Mod(value = ImmersiveDayCounter.MOD_ID, dist = Dist.CLIENT)
public final class IDCNeoForgeClient {
	public IDCNeoForgeClient(IEventBus modEventBus) {
		modEventBus.addListener(this::onClientSetup);
		modEventBus.addListener(this::onRegisterGuiLayers);
		NeoForge.EVENT_BUS.addListener(this::onLoggingOut);
		NeoForge.EVENT_BUS.addListener(this::onClientTick);
	}

	private void onClientSetup(FMLClientSetupEvent event) {
		// Loading during setup means config values are read before the HUD layer first renders or
		// the config screen can be opened.
		IDCConfig.load(FMLPaths.CONFIGDIR.get());

		ModList.get().getModContainerById(ImmersiveDayCounter.MOD_ID).ifPresent(container -> {
			container.registerExtensionPoint(IConfigScreenFactory.class, (modContainer, parent) ->
					new IDCConfigScreen(parent));
		});
	}

	private void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
		// Registering above CHAT orders the HUD layer after the chat layer, so the counter is
		// drawn on top of chat text.
		event.registerAbove(
				VanillaGuiLayers.CHAT,
				ImmersiveDayCounter.id("hud"),
				DisplayRenderer::render
		);
	}

	private void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
		// Runs on each disconnect, so day data received from one server is reset before another
		// connection sends its own.
		ClientDayState.reset();
	}

	private void onClientTick(ClientTickEvent.Post event) {
		IDCConfig.reloadIfChanged();
	}
}
