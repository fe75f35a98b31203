package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fabric Loader: the game folder, and the entrypoints each fabric.mod.json on the
 * class path names, made as the loader makes them.
 */
public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;

    public FabricLoader(Path gameDir) {
        this.gameDir = gameDir;
        instance = this;
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        List<T> entrypoints = new ArrayList<>();
        for (URL descriptor : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (var reader = new InputStreamReader(descriptor.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            for (JsonElement name : all.getAsJsonArray(key)) {
                // Each entry must be a plain class name with a no-argument constructor in this
                // stub, whereas Fabric Loader also takes objects with an adapter.
                entrypoints.add(Class.forName(name.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
            }
        }
        return entrypoints;
    }
}
