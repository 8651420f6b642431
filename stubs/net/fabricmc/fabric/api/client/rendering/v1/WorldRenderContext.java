package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/** Stand-in for Fabric API's WorldRenderContext: what a frame hands its world render listeners. */
public record WorldRenderContext(class_4587 matrixStack, class_4597 consumers, class_4184 camera) {
}
