/*
 * Holds the mod id, display name and shared logger, and id(path) builds a class_2960 from the mod
 * id and the given path; the class cannot be instantiated.
 */
package com.ralvalix.immersivedaycounter;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImmersiveDayCounter {
    public static final String MOD_ID = "idc";
    public static final String MOD_NAME = "Immersive Day Counter";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    private ImmersiveDayCounter() {}

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    public static void logInitialized() {
        LOGGER.info("{} initialized", MOD_NAME);
    }
}
