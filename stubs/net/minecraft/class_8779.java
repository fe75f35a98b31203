package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's AdvancementHolder: an advancement's id and the criteria it declares. */
public record class_8779(class_2960 id, Set<String> criteria) {
}
