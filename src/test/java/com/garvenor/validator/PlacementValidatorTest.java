package com.garvenor.validator;

import static org.junit.jupiter.api.Assertions.*;

import com.garvenor.config.GarveNorConfig;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class PlacementValidatorTest {
    
    private final class_1937 world = new class_1937();
    private final class_2338 pos = new class_2338(0, 64, 0);
    
    private void set(class_2338 at, class_2248 block) {
        world.method_8501(at, block.method_9564());
    }
    
    @Test
    void crystalNeedsObsidianOrBedrockWithFreeSpaceAbove() {
        set(pos, class_2246.field_10340);
        // Stone is not a crystal base.
        assertFalse(PlacementValidator.isValidPlacement(world, pos));
        set(pos, class_2246.field_9987);
        assertTrue(PlacementValidator.isValidPlacement(world, pos));
        set(pos, class_2246.field_10540);
        assertTrue(PlacementValidator.isValidPlacement(world, pos));
        set(pos.method_10084(), class_2246.field_10340);
        // A block in the space above blocks placement.
        assertFalse(PlacementValidator.isValidPlacement(world, pos));
        set(pos.method_10084(), class_2246.field_10124);
        
        // A player in the second block above is in the way; one standing on top of that space is not
        class_1657 player = new class_1657("Other", 0.5, 66.5, 0.5);
        world.method_18456().add(player);
        assertFalse(PlacementValidator.isValidPlacement(world, pos));
        // Feet at y 67, exactly the top of the two-block space above pos.
        player.method_5814(0.5, 67.0, 0.5);
        assertTrue(PlacementValidator.isValidPlacement(world, pos));
    }
    
    @Test
    void scanFindsObsidianAndBedrockWithinScanRange() {
        GarveNorConfig.getInstance().scanRange = 15;
        class_310 client = class_310.method_1551();
        client.field_1687 = world;
        client.field_1724 = new class_1657("Player", 0.5, 65.0, 0.5);
        set(new class_2338(3, 64, 0), class_2246.field_10540);
        set(new class_2338(0, 50, -15), class_2246.field_9987);
        set(new class_2338(1, 64, 0), class_2246.field_10340);
        set(new class_2338(16, 64, 0), class_2246.field_10540);
        
        assertEquals(Set.of(new class_2338(3, 64, 0), new class_2338(0, 50, -15)), new HashSet<>(PlacementValidator.scanBlocksInRange()));
        client.field_1724 = null;
        // With no player the scan gives nothing.
        assertTrue(PlacementValidator.scanBlocksInRange().isEmpty());
    }
}
