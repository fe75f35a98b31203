package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for Minecraft's ServerPlayer: a named player in a level, with a connection and advancements. */
public class class_3222 {
    public final String name;
    /** connection. */
    public class_3244 field_13987;
    private final class_3218 level;
    private final UUID uuid;
    private final class_2985 advancements;

    public class_3222(class_3218 level, String name) {
        this.level = level;
        this.name = name;
        // The UUID comes from the bare name, whereas the game's offline UUID hashes the name with
        // an OfflinePlayer: prefix.
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.advancements = level.method_8503().playerAdvancements(uuid, name);
    }

    public class_3218 method_51469() {
        return level;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2985 method_14236() {
        return advancements;
    }
}
