package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's DimensionDataStorage: each saved data lives in DIR/ID.json, read through
 * its type's codec when first asked for and written back on save when dirty.
 */
public class class_26 {
    private final Path dir;
    private final Map<class_10741<?>, class_18> loaded = new LinkedHashMap<>();

    public class_26(Path dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) loaded.computeIfAbsent(type, key -> read(type));
    }

    private <T extends class_18> T read(class_10741<T> type) {
        // The data is JSON in ID.json here, where the game keeps compressed NBT in ID.dat.
        Path file = dir.resolve(type.id() + ".json");
        try {
            return Files.exists(file) ? type.codec().decode(JsonParser.parseString(Files.readString(file))) : type.constructor().get();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void save() throws IOException {
        Files.createDirectories(dir);
        for (Map.Entry<class_10741<?>, class_18> entry : loaded.entrySet()) {
            if (!entry.getValue().method_79()) continue;
            class_10741<class_18> type = (class_10741<class_18>) entry.getKey();
            Files.writeString(dir.resolve(type.id() + ".json"), type.codec().encode(entry.getValue()).toString());
            entry.getValue().setDirty(false);
        }
    }
}
