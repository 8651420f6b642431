package net.minecraft;

/** Stand-in for Minecraft's Screen, the base of every GUI screen. */
public class class_437 {
}
