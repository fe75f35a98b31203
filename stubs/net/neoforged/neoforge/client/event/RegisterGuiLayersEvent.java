package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/** Stand-in for NeoForge's RegisterGuiLayersEvent: the HUD's layers in draw order; the game's own draw nothing here. */
public class RegisterGuiLayersEvent extends Event {
    /**
     * Only chat and the subtitle overlay are listed here; the game's list holds all its HUD
     * layers, such as the hotbar.
     */
    private final List<Map.Entry<class_2960, Layer>> layers = new ArrayList<>(List.of(
            Map.entry(VanillaGuiLayers.CHAT, (graphics, deltaTracker) -> { }),
            Map.entry(class_2960.method_60655("minecraft", "subtitle_overlay"), (graphics, deltaTracker) -> { })));

    public void registerAbove(class_2960 other, class_2960 id, Layer layer) {
        int index = layers.stream().map(Map.Entry::getKey).toList().indexOf(other);
        if (index < 0) throw new IllegalArgumentException("No GUI layer " + other);
        layers.add(index + 1, Map.entry(id, layer));
    }

    public List<Map.Entry<class_2960, Layer>> getLayers() {
        return layers;
    }

    public interface Layer {
        void render(class_332 graphics, class_9779 deltaTracker);
    }
}
