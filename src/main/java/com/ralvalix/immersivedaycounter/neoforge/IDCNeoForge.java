/*
 * Wires the shared day-counter logic into NeoForge on both physical sides. The constructor
 * installs a PacketDistributor-backed sender in IDCNetwork, registers the DayPayload channel on
 * the mod bus, and subscribes command, server-start, server-tick and login handlers on the game
 * bus. Each handler only unwraps its event and passes the server, dispatcher or player to
 * IDCCommand or DayTracker. Day tracking itself lives in those classes, while this class only
 * decides when they are called.
 */
package com.ralvalix.immersivedaycounter.neoforge;

import com.ralvalix.immersivedaycounter.ImmersiveDayCounter;
import com.ralvalix.immersivedaycounter.client.ClientDayState;
import com.ralvalix.immersivedaycounter.command.IDCCommand;
import com.ralvalix.immersivedaycounter.network.DayPayload;
import com.ralvalix.immersivedaycounter.network.IDCNetwork;
import com.ralvalix.immersivedaycounter.server.DayTracker;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * NeoForge 平台的初始化入口。
 * <p>
 * 运行在物理双端。此类负责：
 * <ul>
 *   <li>将跨平台网络接口 {@link IDCNetwork} 接通到 NeoForge 的 {@code PacketDistributor}；</li>
 *   <li>通过 {@link RegisterPayloadHandlersEvent} 注册 {@link DayPayload}；</li>
 *   <li>注册 {@link IDCCommand}、{@link DayTracker} 等服务器侧逻辑。</li>
 * </ul>
 * </p>
 * <p>
 * payload 通道版本号声明为 {@code "1"}。
 * </p>
 */
@Mod(ImmersiveDayCounter.MOD_ID)
public final class IDCNeoForge {
	public IDCNeoForge(IEventBus modEventBus) {
		// 接通跨平台网络发送接口
		IDCNetwork.setSender((player, payload) -> PacketDistributor.sendToPlayer(player, payload));

		// 注册网络 payload
		modEventBus.addListener(this::registerPayloads);

		// 注册指令
		NeoForge.EVENT_BUS.addListener(this::registerCommands);

		// 注册服务器生命周期事件
		NeoForge.EVENT_BUS.addListener(this::onServerStarted);
		// Post fires after each server tick completes, so DayTracker sees the world state already
		// advanced for that tick.
		NeoForge.EVENT_BUS.addListener(this::onServerTick);
		NeoForge.EVENT_BUS.addListener(this::onPlayerJoin);

		ImmersiveDayCounter.logInitialized();
	}

	/**
	 * 注册 S2C payload 处理器。客户端收到日数包后更新 {@link ClientDayState}。
	 */
	private void registerPayloads(RegisterPayloadHandlersEvent event) {
		// The version "1" identifies this channel's protocol, and optional() lets a peer that
		// lacks the channel still connect.
		final PayloadRegistrar registrar = event.registrar("1").optional();
		registrar.playToClient(
				DayPayload.TYPE,
				DayPayload.STREAM_CODEC,
				(payload, context) -> context.enqueueWork(() -> {
					// Payload handlers are invoked off the client main thread, so enqueueWork
					// defers the ClientDayState update onto the main thread where game state is
					// touched.
					ClientDayState.update(payload.day(), payload.announce());
				})
		);
	}

	private void registerCommands(RegisterCommandsEvent event) {
		IDCCommand.register(event.getDispatcher());
	}

	private void onServerStarted(ServerStartedEvent event) {
		DayTracker.onServerStarted(event.getServer());
	}

	private void onServerTick(ServerTickEvent.Post event) {
		DayTracker.onServerTick(event.getServer());
	}

	private void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
		// The login event exposes a generic Player, so only server-side players are forwarded,
		// because DayTracker.onPlayerJoin takes a ServerPlayer.
		if (event.getEntity() instanceof ServerPlayer player) {
			DayTracker.onPlayerJoin(player);
		}
	}
}
