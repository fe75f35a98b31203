package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Minecraft's ServerAdvancementManager: advancements are read from data/NS/advancement/PATH.json on the class path. */
public class class_2989 {
    private final Map<class_2960, Optional<class_8779>> advancements = new HashMap<>();

    public class_8779 method_12896(class_2960 id) {
        return advancements.computeIfAbsent(id, class_2989::load).orElse(null);
    }

    private static Optional<class_8779> load(class_2960 id) {
        String path = "data/" + id.namespace() + "/advancement/" + id.path() + ".json";
        try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            var json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the criterion names are kept, so the requirements, parent, display and rewards
            // are never read, unlike the game, which parses the whole advancement.
            return Optional.of(new class_8779(id, json.getAsJsonObject("criteria").keySet()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
