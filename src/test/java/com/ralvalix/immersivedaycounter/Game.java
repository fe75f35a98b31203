package com.ralvalix.immersivedaycounter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

/**
 * Starts the console host as a player starts the game: in a class loader of its own, so every
 * start is a fresh process for the mod and the stand-ins. It returns what the game prints.
 */
final class Game implements AutoCloseable {
    final Path dir;
    /** What the game printed while it started. */
    final String started;
    private final Object host;
    private final Method exec;

    Game(String loader, Path dir) throws Exception {
        this.dir = dir;
        String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] classPath = new URL[entries.length];
        for (int i = 0; i < entries.length; i++) classPath[i] = Path.of(entries[i]).toUri().toURL();
        Class<?> type = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader()).loadClass("host.ConsoleHost");
        Object[] host = new Object[1];
        this.started = capture(() -> host[0] = type.getConstructor(String.class, Path.class).newInstance(loader, dir));
        this.host = host[0];
        this.exec = type.getMethod("exec", String.class);
    }

    /** Runs the host commands in order and returns all they printed. */
    String run(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) exec.invoke(host, line);
            return null;
        });
    }

    static String capture(Callable<?> work) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            work.call();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Writes the config file before the game starts, or edits it while it runs. */
    static void writeConfig(Path dir, String json) throws IOException {
        Path file = dir.resolve("config/immersive-day-counter.json");
        Files.createDirectories(file.getParent());
        long before = Files.exists(file) ? Files.getLastModifiedTime(file).toMillis() : 0L;
        Files.writeString(file, json);
        // A change within the clock's resolution would look like no change at all.
        Files.setLastModifiedTime(file, java.nio.file.attribute.FileTime.fromMillis(Math.max(before + 1000L, System.currentTimeMillis())));
    }

    /** The lines that start with the given text, in order. */
    static java.util.List<String> lines(String printed, String start) {
        return printed.lines().filter(line -> line.startsWith(start)).toList();
    }

    Path configFile() {
        return dir.resolve("config/immersive-day-counter.json");
    }

    JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(configFile())).getAsJsonObject();
    }

    JsonObject style(String name) throws IOException {
        return config().getAsJsonObject("display").getAsJsonObject(name);
    }

    @Override
    public void close() throws Exception {
        run("quit");
    }
}
