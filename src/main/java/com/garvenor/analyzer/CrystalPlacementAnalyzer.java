package com.garvenor.analyzer;

import com.garvenor.GarveNorMod;
import com.garvenor.calculator.DamageCalculator;
import com.garvenor.calculator.MovementPredictor;
import com.garvenor.validator.PlacementValidator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;

/**
 * Scores each scanned block for crystal placement against nearby players other than the local one.
 */
public class CrystalPlacementAnalyzer {
    
    /**
     * Uses the same units as calculateExplosionDamage, with armor and protection already applied.
     */
    private static final float OPTIMAL_DAMAGE_THRESHOLD = 10.0f; // Minimum damage for optimal placement
    /**
     * Measured in blocks, as the gap between the explosion and the crosshair ray at the same
     * range.
     */
    private static final double CROSSHAIR_ALIGNMENT_THRESHOLD = 2.0; // Distance threshold for crosshair alignment
    
    /**
     * Analyze all blocks for crystal placement potential
     */
    public static List<PlacementAnalysis> analyzePlacements() {
        class_310 client = class_310.method_1551();
        // Returns an empty list rather than null when no player or world is loaded.
        if (client.field_1724 == null || client.field_1687 == null) {
            return new ArrayList<>();
        }
        
        class_1937 world = client.field_1687;
        
        // Get all obsidian and bedrock blocks in range
        List<class_2338> scannedBlocks = PlacementValidator.scanBlocksInRange();
        List<PlacementAnalysis> analyses = new ArrayList<>();
        
        // Get all players in range (excluding local player)
        List<class_1657> nearbyPlayers = DamageCalculator.getPlayersInRange(
            world, client.field_1724.method_19538(), 20.0f);
        
        // Every scanned block yields one entry, invalid ones included. Players are gathered within
        // 20 blocks of the local player, but only those within 6 blocks of a given explosion take
        // damage.
        for (class_2338 pos : scannedBlocks) {
            analyses.add(analyzePosition(world, pos, nearbyPlayers, client.field_1724));
        }
        
        GarveNorMod.LOGGER.debug("Analyzed {} placements", analyses.size());
        return analyses;
    }
    
    /**
     * Analyze a specific position for crystal placement
     */
    private static PlacementAnalysis analyzePosition(class_1937 world, class_2338 pos, 
            List<class_1657> nearbyPlayers, class_1657 localPlayer) {
        
        // First validate the placement
        if (!PlacementValidator.isValidPlacement(world, pos)) {
            return new PlacementAnalysis(pos, PlacementScore.INVALID, 0.0f);
        }
        
        class_243 explosionPos = DamageCalculator.getCrystalExplosionPos(pos);
        
        // Calculate damage to all nearby players
        float maxDamage = 0.0f;
        boolean hasAirborneTarget = false;
        class_1657 bestTarget = null;
        
        for (class_1657 target : nearbyPlayers) {
            // Predicted position is computed but not used for the damage
            MovementPredictor.getPredictedPosition(target);
            
            // Calculate damage
            float damage = DamageCalculator.calculateExplosionDamage(explosionPos, target, world);
            
            // The comparison is strict, so on equal damage the first player in the list stays the
            // target.
            if (damage > maxDamage) {
                maxDamage = damage;
                bestTarget = target;
                // The airborne flag follows the highest-damage target only. An airborne player
                // taking less damage does not make the spot optimal.
                hasAirborneTarget = MovementPredictor.isPlayerAirborne(target);
            }
        }
        
        // If no players or no damage, it's invalid
        if (maxDamage == 0.0f) {
            // This is also reached when nobody is nearby or every target is fully shielded.
            return new PlacementAnalysis(pos, PlacementScore.INVALID, 0.0f);
        }
        
        // Check for optimal placement criteria
        boolean isOptimal = isOptimalPlacement(explosionPos, maxDamage, hasAirborneTarget, 
            bestTarget, localPlayer);
        
        PlacementScore score = isOptimal ? PlacementScore.OPTIMAL : PlacementScore.VALID;
        
        GarveNorMod.LOGGER.debug("Position {} - Score: {}, Damage: {}, Airborne: {}", 
            pos, score, String.format("%.2f", maxDamage), hasAirborneTarget);
        
        return new PlacementAnalysis(pos, score, maxDamage);
    }
    
    /**
     * Check if placement meets optimal criteria
     */
    private static boolean isOptimalPlacement(class_243 explosionPos, float damage, 
            boolean hasAirborneTarget, class_1657 target, class_1657 localPlayer) {
        
        // Criteria 1: Damage of at least 10
        if (damage < OPTIMAL_DAMAGE_THRESHOLD) {
            return false;
        }
        
        // Criteria 2: Target must be airborne
        if (!hasAirborneTarget) {
            return false;
        }
        
        // bestTarget is always set once maxDamage is above 0, so this guard never fires when
        // called from analyzePosition.
        if (target == null) {
            return false;
        }
        
        // Criteria 3: Explosion position aligned with crosshair
        boolean aligned = isCrosshairAligned(explosionPos, localPlayer);
        
        GarveNorMod.LOGGER.debug("Optimal check - Damage: {}, Airborne: {}, Aligned: {}", 
            String.format("%.2f", damage), hasAirborneTarget, aligned);
        
        // All three criteria must hold. Alignment is checked last, so its vector work only runs
        // after damage and airborne pass.
        return aligned;
    }
    
    /**
     * Check if explosion position is aligned with player's crosshair
     */
    private static boolean isCrosshairAligned(class_243 explosionPos, class_1657 player) {
        // Get player's eye position and look direction
        class_243 eyePos = player.method_5836(1.0f);
        class_243 lookVec = player.method_5828(1.0f);
        
        // Calculate vector from eye to explosion position
        class_243 directionToExplosion = explosionPos.method_1020(eyePos).method_1029();
        
        // Dot product between look direction and direction to explosion (only logged)
        double dotProduct = lookVec.method_1026(directionToExplosion);
        
        // The look vector is scaled to the explosion's distance, and the gap between that point
        // and the explosion is measured. The gap is 2·d·sin(θ/2). At d = 10 the 2-block threshold
        // allows about 11.5° off the crosshair, and nearer positions allow wider angles.
        double distance = eyePos.method_1022(explosionPos);
        
        // Distance between the explosion and the point the crosshair reaches at the same range
        double crosshairDistance = eyePos.method_1019(lookVec.method_1021(distance)).method_1022(explosionPos);
        
        boolean aligned = crosshairDistance < CROSSHAIR_ALIGNMENT_THRESHOLD;
        
        GarveNorMod.LOGGER.debug("Crosshair alignment - Distance: {}, Dot: {}, Aligned: {}", 
            String.format("%.2f", crosshairDistance),
            String.format("%.3f", dotProduct), aligned);
        
        return aligned;
    }
    
    /**
     * Check if player is airborne (wrapper for MovementPredictor)
     */
    public static boolean isPlayerAirborne(class_1657 player) {
        return MovementPredictor.isPlayerAirborne(player);
    }
}
