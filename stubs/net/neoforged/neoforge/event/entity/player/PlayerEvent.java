package net.neoforged.neoforge.event.entity.player;

import net.minecraft.class_3222;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's PlayerEvent. */
public abstract class PlayerEvent extends Event {
    private final class_3222 player;

    protected PlayerEvent(class_3222 player) {
        this.player = player;
    }

    /**
     * NeoForge's returns the general Player type; this one is narrower.
     */
    public class_3222 getEntity() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(class_3222 player) {
            super(player);
        }
    }
}
