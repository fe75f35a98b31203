package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's PlayerAdvancements: an advancement is earned once all its criteria are.
 * One player's, read from its file in the world folder and written back on save.
 */
public class class_2985 {
    private static final Gson GSON = new Gson();

    private final String owner;
    private final Path file;
    private final Progress progress;

    /** What the file holds: the criteria done of each advancement, and the advancements earned, in order. */
    private record Progress(Map<String, Set<String>> criteria, Set<String> earned) {
    }

    public class_2985(String owner, Path file) {
        this.owner = owner;
        this.file = file;
        try {
            this.progress = Files.exists(file) ? GSON.fromJson(Files.readString(file), Progress.class)
                    : new Progress(new LinkedHashMap<>(), new LinkedHashSet<>());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** award: false when the advancement has no such criterion or had it already. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.criteria().contains(criterion)) return false;
        String id = advancement.id().toString();
        Set<String> done = progress.criteria().computeIfAbsent(id, key -> new LinkedHashSet<>());
        if (!done.add(criterion)) return false;
        if (done.containsAll(advancement.criteria()) && progress.earned().add(id)) {
            System.out.println(owner + " has made the advancement " + id);
        }
        return true;
    }

    public Set<String> earned() {
        return progress.earned();
    }

    public void save() throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(progress));
    }
}
