package com.garvenor.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class GarveNorConfigTest {
    
    @Test
    void noFileGivesDefaultsAndSavedValuesComeBack() throws Exception {
        // With no file, load() must give the defaults.
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("crystal-helper.json"));
        GarveNorConfig config = GarveNorConfig.load();
        assertTrue(config.enableCrystalProvider && config.showExplosionRadius);
        assertEquals(3.0f, config.predictionValue);
        assertEquals(15, config.scanRange);
        assertEquals(0xFF5555, config.invalidColor.getRGB());
        assertEquals(0.3f, config.invalidColor.alpha);
        
        config.showExplosionRadius = false;
        config.scanRange = 25;
        config.optimalColor.blue = 200;
        config.optimalColor.alpha = 0.7f;
        config.save();
        GarveNorConfig loaded = GarveNorConfig.load();
        assertFalse(loaded.showExplosionRadius);
        assertEquals(25, loaded.scanRange);
        // Blue 200 is 0xC8, so 0xFFFF55 becomes 0xFFFFC8.
        assertEquals(0xFFFFC8, loaded.optimalColor.getRGB());
        assertEquals(0.7f, loaded.optimalColor.alpha);
        // load() gives a new object each call; getInstance always gives the same one.
        assertSame(GarveNorConfig.getInstance(), GarveNorConfig.getInstance());
    }
}
