package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_26;
import net.minecraft.class_2985;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

/**
 * Stand-in for the integrated server: one overworld whose day time (level.txt), saved data (data/)
 * and players' advancements (advancements/) live in a world folder, written when the server stops.
 */
public class MinecraftServer {
    private final Path worldDir;
    private final class_3218 overworld;
    private final class_3324 playerList = new class_3324();
    private final class_2989 advancements = new class_2989();
    private final Map<UUID, class_2985> playerAdvancements = new HashMap<>();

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

    /** A player's advancements, the same across leaving and joining again, as the game keeps them by UUID. */
    public class_2985 playerAdvancements(UUID player, String name) {
        return playerAdvancements.computeIfAbsent(player, uuid -> new class_2985(name, worldDir.resolve("advancements/" + uuid + ".json")));
    }

    public void stop() throws IOException {
        Files.createDirectories(worldDir);
        Files.writeString(worldDir.resolve("level.txt"), Long.toString(overworld.method_8532()));
        overworld.method_17983().save();
        for (class_2985 player : playerAdvancements.values()) player.save();
    }
}
