package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Stand-in for Fabric API's HudElementRegistry: the HUD's elements in draw order. The game's own
 * draw nothing here.
 */
public final class HudElementRegistry {
    /**
     * Only chat and subtitles exist in this stub, so attaching after another game element throws,
     * unlike in Fabric API.
     */
    private static final List<Map.Entry<class_2960, HudElement>> ELEMENTS = new ArrayList<>(List.of(
            Map.entry(VanillaHudElements.CHAT, (graphics, deltaTracker) -> { }),
            Map.entry(class_2960.method_60655("minecraft", "subtitles"), (graphics, deltaTracker) -> { })));

    private HudElementRegistry() {
    }

    public static void attachElementAfter(class_2960 after, class_2960 id, HudElement element) {
        int index = ELEMENTS.stream().map(Map.Entry::getKey).toList().indexOf(after);
        if (index < 0) throw new IllegalArgumentException("No HUD element " + after);
        ELEMENTS.add(index + 1, Map.entry(id, element));
    }

    public static List<Map.Entry<class_2960, HudElement>> elements() {
        return ELEMENTS;
    }
}
