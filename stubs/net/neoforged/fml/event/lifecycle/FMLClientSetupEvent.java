package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/** Stand-in for FML's FMLClientSetupEvent, posted on the mod bus once the client is set up. */
public class FMLClientSetupEvent extends Event {
}
