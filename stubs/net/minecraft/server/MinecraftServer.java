package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_26;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

/**
 * Stand-in for the integrated server: one overworld whose day time (level.txt) and saved data
 * (data/) live in a world folder, written when the server stops.
 */
public class MinecraftServer {
    private final Path worldDir;
    private final class_3218 overworld;
    private final class_3324 playerList = new class_3324();
    private final class_2989 advancements = new class_2989();

    public MinecraftServer(Path worldDir) throws IOException {
        this.worldDir = worldDir;
        this.overworld = new class_3218(this, new class_26(worldDir.resolve("data")));
        Path level = worldDir.resolve("level.txt");
        if (Files.exists(level)) overworld.method_29199(Long.parseLong(Files.readString(level).trim()));
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerList;
    }

    public class_2989 method_3851() {
        return advancements;
    }

    public void stop() throws IOException {
        Files.createDirectories(worldDir);
        Files.writeString(worldDir.resolve("level.txt"), Long.toString(overworld.method_8532()));
        overworld.method_17983().save();
    }
}
