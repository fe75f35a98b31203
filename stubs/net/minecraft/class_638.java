package net.minecraft;

/** Stand-in for Minecraft's ClientLevel: the client's copy of the level. */
public class class_638 extends class_1937 {
}
