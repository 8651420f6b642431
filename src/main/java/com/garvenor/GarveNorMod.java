/*
 * Client entry point: on start it creates the configuration singleton, registers the client event
 * handlers, then logs once. It also offers a static check, callable from anywhere on the client,
 * of whether the local player holds the item class_1802.field_8301 in the main or off hand.
 */
package com.garvenor;

import com.garvenor.config.GarveNorConfig;
import com.garvenor.event.ClientEventHandler;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GarveNorMod implements ClientModInitializer {
    
    /**
     * Also the logger name, so every class logging through LOGGER writes under this id.
     */
    public static final String MOD_ID = "crystal-helper";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    @Override
    public void onInitializeClient() {
        // Initialize configuration
        GarveNorConfig.getInstance();
        
        // Register client event handlers
        ClientEventHandler.register();
        
        LOGGER.info("Crystal Helper mod initialized!");
    }
    
    /**
     * Check if player is holding crystal in either hand
     */
    public static boolean isHoldingCrystal() {
        class_310 client = class_310.method_1551();
        // Returns false when no local player is set, rather than dereferencing null below.
        if (client.field_1724 == null) return false;
        
        class_1657 player = client.field_1724;
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        
        boolean holdingCrystal = mainHand.method_31574(class_1802.field_8301) || offHand.method_31574(class_1802.field_8301);
        
        if (holdingCrystal) {
            LOGGER.debug("Player is holding End Crystal");
        }
        
        return holdingCrystal;
    }
}
