package com.garvenor.calculator;

import static org.junit.jupiter.api.Assertions.*;

import com.garvenor.config.GarveNorConfig;

import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class MovementPredictorTest {
    
    private final class_1657 player = new class_1657("Target", 0.0, 65.0, 0.0);
    
    @Test
    void predictsWholeAndPartialTicksWithGravityOnlyInTheAir() {
        // 1.5 ticks ahead; the default 3.0 is put back at the end because the config is shared.
        GarveNorConfig.getInstance().predictionValue = 1.5f;
        player.method_18799(new class_243(0.1, 0.0, 0.0));
        // One tick moves 0.1, then half a tick of the dragged velocity 0.098 and of the fall -0.0784
        assertEquals(0.0, MovementPredictor.getPredictedPosition(player).method_1022(new class_243(0.149, 64.9608, 0.0)), 1e-9);
        player.method_24830(true);
        // On the ground there is no fall, but the horizontal move is the same.
        assertEquals(0.0, MovementPredictor.getPredictedPosition(player).method_1022(new class_243(0.149, 65.0, 0.0)), 1e-9);
        GarveNorConfig.getInstance().predictionValue = 3.0f;
    }
    
    @Test
    void airborneNeedsToBeOffTheGroundAndMovingVertically() {
        // Zero velocity is not airborne, even off the ground.
        assertFalse(MovementPredictor.isPlayerAirborne(player));
        player.method_18799(new class_243(0.0, -0.1, 0.0));
        assertTrue(MovementPredictor.isPlayerAirborne(player));
        player.method_24830(true);
        assertFalse(MovementPredictor.isPlayerAirborne(player));
        // Null gives false rather than throwing.
        assertFalse(MovementPredictor.isPlayerAirborne(null));
    }
}
