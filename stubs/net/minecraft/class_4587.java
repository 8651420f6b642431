package net.minecraft;

/** Stand-in for Minecraft's MatrixStack, passed through to the renderer. */
public class class_4587 {
}
