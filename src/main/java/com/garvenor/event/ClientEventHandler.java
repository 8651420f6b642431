package com.garvenor.event;

import com.garvenor.GarveNorMod;
import com.garvenor.analyzer.CrystalPlacementAnalyzer;
import com.garvenor.analyzer.PlacementAnalysis;
import com.garvenor.analyzer.PlacementScore;
import com.garvenor.calculator.DamageCalculator;
import com.garvenor.config.GarveNorConfig;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4588;
import net.minecraft.class_761;

/**
 * Analyzes placements each client tick while a crystal is held, and draws the last analysis each
 * frame.
 */
public class ClientEventHandler {
    
    /**
     * Replaced whole each tick and never changed in place; empty means draw nothing.
     */
    private static List<PlacementAnalysis> placements = List.of();
    
    public static void register() {
        // Ticks compute and frames only read, so every frame between two ticks redraws the same
        // list.
        ClientTickEvents.END_CLIENT_TICK.register(client -> onClientTick());
        WorldRenderEvents.LAST.register(ClientEventHandler::onWorldRender);
    }
    
    private static void onClientTick() {
        boolean active = GarveNorConfig.getInstance().enableCrystalProvider && GarveNorMod.isHoldingCrystal();
        // Clearing the list while inactive is what stops the drawing.
        placements = active ? CrystalPlacementAnalyzer.analyzePlacements() : List.of();
    }
    
    private static void onWorldRender(WorldRenderContext context) {
        if (placements.isEmpty()) return;
        
        GarveNorConfig config = GarveNorConfig.getInstance();
        // All boxes, the blast box too, go to the same line buffer.
        class_4588 lines = context.consumers().getBuffer(class_1921.method_23594());
        
        // INVALID placements carry 0 damage, so the best one is always VALID or OPTIMAL
        PlacementAnalysis best = null;
        for (PlacementAnalysis analysis : placements) {
            drawBox(context, lines, new class_238(analysis.getPosition()), getColor(config, analysis.getScore()));
            // Strict > keeps the first of equal damages, and a 0-damage spot never becomes best,
            // so best stays null when every spot does 0.
            if (analysis.getEstimatedDamage() > (best == null ? 0.0f : best.getEstimatedDamage())) {
                best = analysis;
            }
        }
        
        if (config.showExplosionRadius && best != null) {
            class_243 explosionPos = DamageCalculator.getCrystalExplosionPos(best.getPosition());
            // The box is EXPLOSION_RADIUS wide on each side of the explosion point.
            double size = DamageCalculator.EXPLOSION_RADIUS * 2.0;
            drawBox(context, lines, class_238.method_30048(explosionPos, size, size, size), getColor(config, best.getScore()));
        }
    }
    
    /**
     * Draw a world-space box, moved so that it is relative to the camera
     */
    private static void drawBox(WorldRenderContext context, class_4588 lines, class_238 box, GarveNorConfig.Color color) {
        class_243 camera = context.camera().method_19326();
        // Boxes are moved by minus the camera position, since the frame draws relative to the
        // camera.
        class_761.method_22982(context.matrixStack(), lines,
            box.method_989(-camera.field_1352, -camera.field_1351, -camera.field_1350),
            color.red / 255.0f, color.green / 255.0f, color.blue / 255.0f, color.alpha);
    }
    
    private static GarveNorConfig.Color getColor(GarveNorConfig config, PlacementScore score) {
        // An enum switch expression with no default, so a new score constant won't compile until
        // it has a color.
        return switch (score) {
            case INVALID -> config.invalidColor;
            case VALID -> config.validColor;
            case OPTIMAL -> config.optimalColor;
        };
    }
}
