package net.neoforged.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's RegisterCommandsEvent, posted whenever a dispatcher is built. */
public class RegisterCommandsEvent extends Event {
    private final CommandDispatcher<class_2168> dispatcher;

    /**
     * Unlike NeoForge's, no command selection or build context is carried.
     */
    public RegisterCommandsEvent(CommandDispatcher<class_2168> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }
}
