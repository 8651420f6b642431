package net.minecraft;

/** Stand-in for Minecraft's EntityAttributes: armor and armor toughness. */
public class class_5134 {
    public static final class_6880<class_1320> field_23724 = () -> "minecraft:generic.armor";
    public static final class_6880<class_1320> field_23725 = () -> "minecraft:generic.armor_toughness";
}
