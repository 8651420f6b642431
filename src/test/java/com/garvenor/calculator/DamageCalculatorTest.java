package com.garvenor.calculator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.junit.jupiter.api.Test;

class DamageCalculatorTest {
    
    private final class_1937 world = new class_1937();
    /**
     * The explosion point of a crystal on block (0, 64, 0).
     */
    private final class_243 explosion = DamageCalculator.getCrystalExplosionPos(new class_2338(0, 64, 0));
    
    private class_1657 playerAt(double z) {
        // Added to the world so range and wall checks see the player; z is measured from the block
        // center.
        class_1657 player = new class_1657("Target", 0.5, 65.0, 0.5 + z);
        world.method_18456().add(player);
        return player;
    }
    
    @Test
    void damageFollowsDistanceArmorAndProtection() {
        class_1657 target = playerAt(3.0);
        // Unarmored at 3 blocks.
        assertEquals(43.0f, DamageCalculator.calculateExplosionDamage(explosion, target, world), 1e-4);
        
        // Setting these two attributes lowers the damage from 43 to about 23.39.
        target.attributes.put(class_5134.field_23724, 20.0);
        target.attributes.put(class_5134.field_23725, 12.0);
        assertEquals(23.39f, DamageCalculator.calculateExplosionDamage(explosion, target, world), 0.01);
        
        // The enchantment is given as a holder whose key is its id.
        class_6880<class_1887> protection = () -> "minecraft:protection";
        // The same enchanted piece in all four armor slots.
        for (class_1304 slot : List.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166)) {
            class_1799 armor = new class_1799(new class_1792());
            armor.method_7978(protection, 2);
            armor.method_7978(() -> "minecraft:blast_protection", 1);
            armor.method_7978(() -> "minecraft:fire_protection", 4);
            target.method_5673(slot, armor);
        }
        assertEquals(8.42f, DamageCalculator.calculateExplosionDamage(explosion, target, world), 0.01);
    }
    
    @Test
    void noDamageBehindAWallOrBeyondSixBlocks() {
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 67; y++) {
                // A wall 3 wide and 4 high at z 2, between the explosion and the player at z 3.5.
                world.method_8501(new class_2338(x, y, 2), class_2246.field_10340.method_9564());
            }
        }
        assertEquals(0.0f, DamageCalculator.calculateExplosionDamage(explosion, playerAt(3.0), world));
        // 7 blocks from the explosion, past the six-block reach.
        assertEquals(0.0f, DamageCalculator.calculateExplosionDamage(explosion, playerAt(-6.5), world));
    }
    
    @Test
    void playersInRangeLeaveOutTheLocalPlayer() {
        class_1657 local = playerAt(0.0);
        class_1657 near = playerAt(5.0);
        // At 21 blocks, just outside the range of 20.
        playerAt(21.0);
        // The local player must be set for getPlayersInRange to leave it out.
        class_310.method_1551().field_1724 = local;
        assertEquals(List.of(near), DamageCalculator.getPlayersInRange(world, local.method_19538(), 20.0f));
    }
}
