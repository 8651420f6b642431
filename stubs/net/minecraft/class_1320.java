package net.minecraft;

/** Stand-in for Minecraft's EntityAttribute, used only as a type. */
public class class_1320 {
}
