package com.garvenor;

import static org.junit.jupiter.api.Assertions.*;

import com.garvenor.analyzer.CrystalPlacementAnalyzer;
import com.garvenor.analyzer.PlacementScore;
import com.garvenor.config.GarveNorConfig;

import example.ExampleHost;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_761;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GarveNorModTest {
    
    /**
     * One config for all tests; setUpWorld resets the fields the tests here change.
     */
    private final GarveNorConfig config = GarveNorConfig.getInstance();
    private final class_310 client = class_310.method_1551();
    
    @BeforeAll
    static void startMod() {
        // Handlers are registered once for the class; each test only rebuilds the world.
        new GarveNorMod().onInitializeClient();
    }
    
    @BeforeEach
    void setUpWorld() {
        // Spot C (x -6) is blocked, A (x 0) lies before a jumping player, B (x 8) beside a standing one
        ExampleHost.setUpWorld();
        config.enableCrystalProvider = true;
        config.showExplosionRadius = true;
        config.scanRange = 15;
    }
    
    @Test
    void tickAndFrameDrawEachSpotInItsScoreColorAndTheBlastRadius() {
        ExampleHost.tickAndFrame();
        List<class_761.DrawnBox> drawn = class_761.DRAWN;
        // The three spots in the analyzer's order, C, A, B, then the blast box.
        assertEquals(4, drawn.size());
        assertColor(config.invalidColor, drawn.get(0));
        assertColor(config.optimalColor, drawn.get(1));
        assertColor(config.validColor, drawn.get(2));
        // B does the most damage: 6 blocks each way around (8.5, 65, 0.5), seen from the eyes at (0.5, 66.62, 0.5)
        class_238 blast = drawn.get(3).box();
        // Blast box minus the camera: x 2.5 − 0.5 = 2.0, y 59 − 66.62 = −7.62, x 14.5 − 0.5 =
        // 14.0, y 71 − 66.62 = 4.38.
        assertArrayEquals(new double[] {2.0, -7.62, 14.0, 4.38}, new double[] {blast.field_1323, blast.field_1322, blast.field_1320, blast.field_1325}, 1e-9);
        // The blast box takes the color of the best spot, and B is VALID.
        assertColor(config.validColor, drawn.get(3));
    }
    
    @Test
    void nothingDrawnWithoutCrystalOrWithProviderOff() {
        client.field_1724.method_5673(class_1304.field_6173, class_1799.field_8037);
        ExampleHost.tickAndFrame();
        assertTrue(class_761.DRAWN.isEmpty());
        
        client.field_1724.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8301));
        config.enableCrystalProvider = false;
        ExampleHost.tickAndFrame();
        assertTrue(class_761.DRAWN.isEmpty());
    }
    
    @Test
    void crystalCountsInEitherHandAndNeedsAPlayer() {
        assertTrue(GarveNorMod.isHoldingCrystal());
        client.field_1724.method_5673(class_1304.field_6173, new class_1799(new class_1792()));
        assertFalse(GarveNorMod.isHoldingCrystal());
        client.field_1724.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8301));
        assertTrue(GarveNorMod.isHoldingCrystal());
        // With no player the check gives false rather than throwing.
        client.field_1724 = null;
        assertFalse(GarveNorMod.isHoldingCrystal());
    }
    
    @Test
    void optimalNeedsTheCrosshairAndAnAirborneTarget() {
        assertEquals(PlacementScore.OPTIMAL, CrystalPlacementAnalyzer.analyzePlacements().get(1).getScore());
        // Changing the local player's view takes A off the crosshair.
        client.field_1724.method_36456(90.0f);
        assertEquals(PlacementScore.VALID, CrystalPlacementAnalyzer.analyzePlacements().get(1).getScore());
        
        // A fresh world restores the view; index 1 is the jumping player, now put on the ground.
        ExampleHost.setUpWorld();
        client.field_1687.method_18456().get(1).method_24830(true);
        assertEquals(PlacementScore.VALID, CrystalPlacementAnalyzer.analyzePlacements().get(1).getScore());
    }
    
    private static void assertColor(GarveNorConfig.Color color, class_761.DrawnBox drawn) {
        // Both sides do the same float division, so exact equality holds.
        assertArrayEquals(new float[] {color.red / 255.0f, color.green / 255.0f, color.blue / 255.0f, color.alpha},
            new float[] {drawn.red(), drawn.green(), drawn.blue(), drawn.alpha()});
    }
}
