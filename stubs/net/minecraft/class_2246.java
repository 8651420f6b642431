package net.minecraft;

/** Stand-in for Minecraft's Blocks. */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(); // AIR
    public static final class_2248 field_10340 = new class_2248(); // STONE
    public static final class_2248 field_10540 = new class_2248(); // OBSIDIAN
    public static final class_2248 field_9987 = new class_2248();  // BEDROCK
}
