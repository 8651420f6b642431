package com.garvenor.calculator;

import com.garvenor.GarveNorMod;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

/**
 * A client-side estimate of end crystal explosion damage to other players, including exposure,
 * armor and protection.
 */
public class DamageCalculator {
    
    private static final float EXPLOSION_POWER = 6.0f;
    public static final float EXPLOSION_RADIUS = 6.0f;
    
    /**
     * Calculate explosion damage at a specific position
     */
    public static float calculateExplosionDamage(class_243 explosionPos, class_1657 target, class_1937 world) {
        if (target == null || world == null) return 0.0f;
        
        // Get target position
        class_243 targetPos = target.method_19538();
        
        // Calculate distance from explosion to target
        double distance = targetPos.method_1022(explosionPos);
        
        // Distance is taken from the target's position, not from its eyes or box center.
        if (distance > EXPLOSION_RADIUS) return 0.0f;
        
        // Calculate exposure (line of sight)
        float exposure = calculateExposure(explosionPos, target, world);
        if (exposure <= 0) return 0.0f;
        
        // Base damage calculation
        double distanceFactor = 1.0 - (distance / EXPLOSION_RADIUS);
        // Example: distance 3 with full exposure gives factor 0.5, so 0.5·1·6·7·2 + 1 = 43. At
        // distance 0 the result is 85. Any exposed target inside the radius takes at least 1
        // before armor.
        float baseDamage = (float) (distanceFactor * exposure * EXPLOSION_POWER * 7.0 * 2.0 + 1.0);
        
        // Apply armor reduction
        float damageAfterArmor = calculateDamageAfterArmor(target, baseDamage);
        
        GarveNorMod.LOGGER.debug("Damage calculation - Distance: {}, Exposure: {}, Base: {}, After armor: {}", 
            String.format("%.2f", distance), String.format("%.2f", exposure), 
            String.format("%.2f", baseDamage), String.format("%.2f", damageAfterArmor));
        
        return damageAfterArmor;
    }
    
    /**
     * Calculate exposure using raycast sampling over the target's bounding box
     */
    private static float calculateExposure(class_243 explosionPos, class_1657 target, class_1937 world) {
        class_238 targetBox = target.method_5829();
        
        // Calculate sampling step size
        double stepX = 1.0 / ((targetBox.field_1320 - targetBox.field_1323) * 2.0 + 1.0);
        double stepY = 1.0 / ((targetBox.field_1325 - targetBox.field_1322) * 2.0 + 1.0);
        double stepZ = 1.0 / ((targetBox.field_1324 - targetBox.field_1321) * 2.0 + 1.0);
        
        // Center the sampling grid
        double offsetX = (1.0 - Math.floor(1.0 / stepX) * stepX) / 2.0;
        double offsetZ = (1.0 - Math.floor(1.0 / stepZ) * stepZ) / 2.0;
        
        int clearRays = 0;
        int total = 0;
        
        // Sample points throughout the entity's bounding box
        for (double x = 0.0; x <= 1.0; x += stepX) {
            for (double y = 0.0; y <= 1.0; y += stepY) {
                for (double z = 0.0; z <= 1.0; z += stepZ) {
                    // Calculate sample position
                    double sampleX = targetBox.field_1323 + (targetBox.field_1320 - targetBox.field_1323) * x + offsetX;
                    double sampleY = targetBox.field_1322 + (targetBox.field_1325 - targetBox.field_1322) * y;
                    double sampleZ = targetBox.field_1321 + (targetBox.field_1324 - targetBox.field_1321) * z + offsetZ;
                    
                    class_243 samplePos = new class_243(sampleX, sampleY, sampleZ);
                    
                    // Perform raycast to check for obstructions
                    class_3959 raycastContext = new class_3959(
                        samplePos,
                        explosionPos,
                        class_3959.class_3960.field_17558,
                        class_3959.class_242.field_1348,
                        target
                    );
                    
                    class_239 hitResult = world.method_17742(raycastContext);
                    
                    if (hitResult.method_17783() == class_239.class_240.field_1333) {
                        clearRays++;
                    }
                    
                    total++;
                }
            }
        }
        
        // The loops start at 0 and always run at least once, so total is at least 1. Exposure is
        // the fraction of sample rays that no block stops.
        return total > 0 ? (float) clearRays / total : 0.0f;
    }
    
    /**
     * Calculate damage after armor reduction
     */
    private static float calculateDamageAfterArmor(class_1657 player, float baseDamage) {
        // Example: armor 20, toughness 12, base 43 gives 20 − 43/5 = 11.4 effective armor, kept
        // within armor/5 and 20. The damage becomes 43·(1 − 11.4/25) ≈ 23.4.
        float armorValue = (float) player.method_45325(class_5134.field_23724);
        float toughness = (float) player.method_45325(class_5134.field_23725);
        
        // Calculate effective armor points
        float effectiveArmor = Math.min(20.0f, Math.max(armorValue / 5.0f, 
            armorValue - (baseDamage / (2.0f + toughness / 4.0f))));
        
        // Calculate damage reduction from armor
        float damageAfterArmor = baseDamage * (1.0f - effectiveArmor / 25.0f);
        
        // Apply protection enchantment reduction
        int totalProtection = getProtectionLevel(player);
        // Levels are capped at 20, each worth 4%, for at most 80% less damage. For example, 16
        // levels turn 23.4 into about 8.4.
        float protectionReduction = Math.min(20.0f, totalProtection) * 0.04f;
        
        float finalDamage = damageAfterArmor * (1.0f - protectionReduction);
        
        return Math.max(0.0f, finalDamage);
    }
    
    /**
     * Get total protection level from all armor pieces
     */
    private static int getProtectionLevel(class_1657 player) {
        // The total is summed over the four slots below.
        int totalProtection = 0;
        
        // Check all armor slots for protection enchantments
        totalProtection += getEnchantmentLevel(player, class_1304.field_6169);
        totalProtection += getEnchantmentLevel(player, class_1304.field_6174);
        totalProtection += getEnchantmentLevel(player, class_1304.field_6172);
        totalProtection += getEnchantmentLevel(player, class_1304.field_6166);
        
        return totalProtection;
    }
    
    /**
     * Get protection enchantment level from armor piece
     */
    private static int getEnchantmentLevel(class_1657 player, class_1304 slot) {
        // Any exception while reading a piece counts as 0 levels, so one bad stack does not abort
        // the estimate.
        try {
            class_1799 stack = player.method_6118(slot);
            if (stack.method_7960()) return 0;
            
            class_9304 enchantments = stack.method_58657();
            
            // Check for protection enchantments by string matching
            int protectionLevel = 0;
            // Protection levels count once and blast protection levels twice; other protections
            // do not reduce explosion damage.
            for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantments.method_57539()) {
                String enchantId = entry.getKey().method_55840();
                if (enchantId.endsWith(":protection")) {
                    protectionLevel += entry.getIntValue();
                } else if (enchantId.endsWith(":blast_protection")) {
                    protectionLevel += entry.getIntValue() * 2;
                }
            }
            return protectionLevel;
        } catch (Exception e) {
            GarveNorMod.LOGGER.debug("Failed to get enchantment level for slot {}: {}", slot, e.getMessage());
            return 0;
        }
    }
    
    /**
     * Get all players within explosion range of a position
     */
    public static List<class_1657> getPlayersInRange(class_1937 world, class_243 explosionPos, float range) {
        if (world == null) return new ArrayList<>();
        
        class_310 client = class_310.method_1551();
        // The cube is only a cheap pre-filter. The exact distance test below drops its corners, so
        // a player offset by (20, 20, 0) passes the box but is about 28.3 away.
        class_238 searchBox = new class_238(
            explosionPos.field_1352 - range, explosionPos.field_1351 - range, explosionPos.field_1350 - range,
            explosionPos.field_1352 + range, explosionPos.field_1351 + range, explosionPos.field_1350 + range
        );
        
        // Get the local player to exclude them
        class_1657 localPlayer = client.field_1724;
        
        // Get all players in range, excluding the local player
        List<class_1657> playersInRange = new ArrayList<>();
        for (class_1657 player : world.method_18456()) {
            // Compared by reference, which is what excludes the local player.
            if (player != localPlayer && searchBox.method_1006(player.method_19538())) {
                // Double-check with exact distance
                double distance = player.method_19538().method_1022(explosionPos);
                if (distance <= range) {
                    playersInRange.add(player);
                }
            }
        }
        
        GarveNorMod.LOGGER.debug("Found {} players in range {} of explosion", playersInRange.size(), range);
        
        return playersInRange;
    }
    
    /**
     * Get explosion position for a crystal placed at a block position
     */
    public static class_243 getCrystalExplosionPos(class_2338 blockPos) {
        // The crystal sits on top of the block, at the center of its top face. Block (10, 64, −3)
        // gives (10.5, 65.0, −2.5).
        return new class_243(blockPos.method_10263() + 0.5, blockPos.method_10264() + 1.0, blockPos.method_10260() + 0.5);
    }
}
