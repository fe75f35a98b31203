package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

/** Stand-in for Minecraft's SavedDataType: the file id, a new empty value and the codec. */
public record class_10741<T extends class_18>(String id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {
}
