package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for Minecraft's Component: literal or translatable text. Translations come from every
 * assets/NAMESPACE/lang/en_us.json in a folder on the class path, as the game's language manager
 * reads them; an unknown key shows as itself.
 */
public final class class_2561 {
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(null, new Object[]{text});
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public String getString() {
        if (key == null) return (String) args[0];
        Object[] filled = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            filled[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
        }
        return String.format(Locale.ROOT, language().getOrDefault(key, key), filled);
    }

    public class_5481 method_30937() {
        return new class_5481(getString());
    }

    private static synchronized Map<String, String> language() {
        // The translations are read once and kept for the whole run, and nothing reloads them as
        // the game does on a resource reload.
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (URL assets : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                // Lang files inside jars are skipped, so only folders on the class path are read,
                // whereas the game also reads those packed in jars.
                if (!assets.getProtocol().equals("file")) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                    for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet()
                                .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return language;
    }
}
