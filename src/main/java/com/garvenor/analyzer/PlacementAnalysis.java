/*
 * Holds, in final fields, the result for one scanned block: its position, the score it earned, and
 * the highest damage estimated for any target there, which is 0 for invalid positions.
 */
package com.garvenor.analyzer;

import net.minecraft.class_2338;

public class PlacementAnalysis {
    private final class_2338 position;
    private final PlacementScore score;
    private final float estimatedDamage;
    
    public PlacementAnalysis(class_2338 position, PlacementScore score, float estimatedDamage) {
        this.position = position;
        this.score = score;
        this.estimatedDamage = estimatedDamage;
    }
    
    public class_2338 getPosition() {
        return position;
    }
    
    public PlacementScore getScore() {
        return score;
    }
    
    public float getEstimatedDamage() {
        return estimatedDamage;
    }
}
