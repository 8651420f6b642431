package com.garvenor;

import static org.junit.jupiter.api.Assertions.*;

import com.garvenor.config.GarveNorConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ModMenuIntegrationTest {
    
    @Test
    void saveRefusesValuesOutsideMinOrMaxElseSplitsColorSpreadsAlphaAndWritesFile() throws Exception {
        // The same file getConfigFile resolves from the mod id.
        Path file = FabricLoader.getInstance().getConfigDir().resolve("crystal-helper.json");
        Files.deleteIfExists(file);
        GarveNorConfig config = GarveNorConfig.getInstance();
        config.scanRange = 15;
        // A null parent: there is no screen to return to in a test.
        ClothConfigScreen screen = (ClothConfigScreen) new ModMenuIntegration().getModConfigScreenFactory().create(null);
        screen.setValue("Valid Placement Color", 0x123456);
        screen.setValue("Alpha Transparency", 0.5f);
        
        // One value just under and one just over the allowed range; a refused save must set no
        // field, not even the color edited before it, and write no file.
        for (int outside : new int[] {4, 31}) {
            screen.setValue("Scan Range", outside);
            assertTrue(assertThrows(IllegalStateException.class, screen::saveAll).getMessage().startsWith("Scan Range"));
            assertEquals(15, config.scanRange);
            assertNotEquals(0x123456, config.validColor.getRGB());
            assertFalse(Files.exists(file));
        }
        
        screen.setValue("Scan Range", 20);
        screen.saveAll();
        assertEquals(20, config.scanRange);
        assertArrayEquals(new int[] {0x12, 0x34, 0x56}, new int[] {config.validColor.red, config.validColor.green, config.validColor.blue});
        // The one Alpha Transparency value reaches every color, not just the edited one.
        assertEquals(0.5f, config.invalidColor.alpha);
        assertEquals(0.5f, config.optimalColor.alpha);
        JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(0x56, saved.getAsJsonObject("validColor").get("blue").getAsInt());
        assertEquals(0.5f, saved.getAsJsonObject("optimalColor").get("alpha").getAsFloat());
    }
}
