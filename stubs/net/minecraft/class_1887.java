package net.minecraft;

/** Stand-in for Minecraft's Enchantment, used only as a type. */
public class class_1887 {
}
