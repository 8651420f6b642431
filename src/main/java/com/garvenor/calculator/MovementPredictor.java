package com.garvenor.calculator;

import com.garvenor.GarveNorMod;
import com.garvenor.config.GarveNorConfig;

import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * A simple per-tick simulation of player motion with constant gravity and drag.
 */
public class MovementPredictor {
    
    private static final double GRAVITY = 0.08;
    private static final double DRAG = 0.98;
    
    /**
     * Calculate where a player will be after the specified number of ticks
     * based on their current velocity and the configured prediction value
     */
    public static class_243 getPredictedPosition(class_1657 player) {
        if (player == null) return class_243.field_1353;
        
        // This is a tick count. Its whole part runs as full steps and the fraction as one partial
        // step, so 3.5 means three ticks plus half of the fourth tick's velocity.
        float predictionTicks = GarveNorConfig.getInstance().predictionValue;
        
        // Get player's current position and velocity
        class_243 currentPos = player.method_19538();
        class_243 velocity = player.method_18798();
        
        // Calculate predicted position using physics simulation
        class_243 predictedPos = calculatePredictedPosition(currentPos, velocity, predictionTicks, !player.method_24828());
        
        GarveNorMod.LOGGER.debug("Movement prediction - Current: {}, Velocity: {}, Predicted: {}, Ticks: {}", 
            formatVec3d(currentPos), formatVec3d(velocity), formatVec3d(predictedPos), 
            String.format("%.2f", predictionTicks));
        
        return predictedPos;
    }
    
    /**
     * Simulate player movement over time based on physics
     */
    private static class_243 calculatePredictedPosition(class_243 startPos, class_243 velocity, float ticks, boolean inAir) {
        double predX = startPos.field_1352;
        double predY = startPos.field_1351;
        double predZ = startPos.field_1350;
        
        double velX = velocity.field_1352;
        double velY = velocity.field_1351;
        double velZ = velocity.field_1350;
        
        // Simulate movement over each tick
        for (int i = 0; i < (int) ticks; i++) {
            // Apply velocity to position
            predX += velX;
            predY += velY;
            predZ += velZ;
            
            // Apply gravity and air resistance if in air
            if (inAir) {
                // Airborne ticks apply gravity and then drag, so from rest velY becomes −0.0784
                // after one tick. On the ground velY stays unchanged, while horizontal velocity
                // decays by 0.98 every tick.
                velY -= GRAVITY;
                velY *= DRAG;
            }
            
            // Apply horizontal drag (friction)
            velX *= DRAG;
            velZ *= DRAG;
        }
        
        // Handle partial tick
        if (ticks % 1.0f != 0) {
            // The fraction of the tick count scales one more step of the current velocity.
            float partialTick = ticks % 1.0f;
            predX += velX * partialTick;
            predY += velY * partialTick;
            predZ += velZ * partialTick;
        }
        
        return new class_243(predX, predY, predZ);
    }
    
    /**
     * Check if a player is airborne (not on ground and has vertical movement)
     */
    public static boolean isPlayerAirborne(class_1657 player) {
        if (player == null) return false;
        
        // Both conditions are needed. Any nonzero vertical speed counts, however small, but a
        // player off the ground at exactly 0 vertical speed does not.
        boolean airborne = !player.method_24828() && player.method_18798().field_1351 != 0;
        
        if (airborne) {
            GarveNorMod.LOGGER.debug("Player {} is airborne", player.method_5477().getString());
        }
        
        return airborne;
    }
    
    private static String formatVec3d(class_243 vec) {
        return String.format("(%.2f, %.2f, %.2f)", vec.field_1352, vec.field_1351, vec.field_1350);
    }
}
