package com.garvenor.validator;

import com.garvenor.config.GarveNorConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_310;

/**
 * Finds the blocks around the local player that an end crystal can stand on and applies the game's
 * placement rule to them.
 */
public class PlacementValidator {
    
    /**
     * Get every obsidian and bedrock block within the configured scan range of the local player
     */
    public static List<class_2338> scanBlocksInRange() {
        class_310 client = class_310.method_1551();
        List<class_2338> blocks = new ArrayList<>();
        // No player or no world gives an empty list.
        if (client.field_1724 == null || client.field_1687 == null) {
            return blocks;
        }
        
        // A cube of scanRange blocks each way around the block the player stands in
        int range = GarveNorConfig.getInstance().scanRange;
        // A range of 15 checks 31 × 31 × 31 = 29791 blocks per call.
        class_2338 center = client.field_1724.method_24515();
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    if (isCrystalBase(client.field_1687.method_8320(pos))) {
                        blocks.add(pos);
                    }
                }
            }
        }
        return blocks;
    }
    
    /**
     * Check the game's rule: obsidian or bedrock, air above it, and no entity in the two blocks above
     */
    public static boolean isValidPlacement(class_1937 world, class_2338 pos) {
        if (!isCrystalBase(world.method_8320(pos))) return false;
        
        class_2338 above = pos.method_10084();
        if (!world.method_22347(above)) return false;
        
        // One block wide and two high, starting at the block above; an entity whose box only
        // touches its top, 3 above pos, does not count.
        class_238 crystalSpace = new class_238(above.method_10263(), above.method_10264(), above.method_10260(),
            above.method_10263() + 1, above.method_10264() + 2, above.method_10260() + 1);
        // The null excluded entity means every entity counts, the local player too.
        return world.method_8335(null, crystalSpace).isEmpty();
    }
    
    private static boolean isCrystalBase(class_2680 state) {
        return state.method_27852(class_2246.field_10540) || state.method_27852(class_2246.field_9987);
    }
}
