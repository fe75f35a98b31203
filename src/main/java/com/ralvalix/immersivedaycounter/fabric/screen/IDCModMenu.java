package com.ralvalix.immersivedaycounter.fabric.screen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.ralvalix.immersivedaycounter.client.screen.IDCConfigScreen;

/**
 * Mod Menu entrypoint: opens the config screen from the mods list.
 */
public final class IDCModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor reference serves as the factory, so IDCConfigScreen must accept the
        // parent screen as its only argument.
        return IDCConfigScreen::new;
    }
}
