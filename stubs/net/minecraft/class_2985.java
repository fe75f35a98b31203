package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's PlayerAdvancements: an advancement is earned once all its criteria are. */
public class class_2985 {
    private final String owner;
    private final Map<class_2960, Set<String>> progress = new HashMap<>();
    private final Set<class_2960> earned = new LinkedHashSet<>();

    public class_2985(String owner) {
        this.owner = owner;
    }

    /** award: false when the advancement has no such criterion or had it already. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.criteria().contains(criterion)) return false;
        Set<String> done = progress.computeIfAbsent(advancement.id(), id -> new LinkedHashSet<>());
        if (!done.add(criterion)) return false;
        if (done.containsAll(advancement.criteria()) && earned.add(advancement.id())) {
            System.out.println(owner + " has made the advancement " + advancement.id());
        }
        return true;
    }

    public Set<class_2960> earned() {
        return earned;
    }
}
