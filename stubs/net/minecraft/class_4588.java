package net.minecraft;

/** Stand-in for Minecraft's VertexConsumer, passed through to the renderer. */
public interface class_4588 {
}
