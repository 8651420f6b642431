package com.garvenor.config;

import com.garvenor.GarveNorMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, one instance shared by the event handler, the predictor and the config
 * screen, and kept as JSON in the loader's config dir.
 */
public class GarveNorConfig {
    
    /**
     * Pretty printing keeps the file readable and editable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Set only by getInstance; load() alone always gives a separate object.
     */
    private static GarveNorConfig instance;
    
    public boolean enableCrystalProvider = true;
    public boolean showExplosionRadius = true;
    public float predictionValue = 3.0f;
    public int scanRange = 15;
    public Color validColor = new Color(0x55FF55);
    public Color invalidColor = new Color(0xFF5555);
    public Color optimalColor = new Color(0xFFFF55);
    
    /**
     * Get the shared instance, loading it from the file on first use
     */
    public static GarveNorConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }
    
    /**
     * Read the config file, or give the defaults when there is none or it can't be read
     */
    static GarveNorConfig load() {
        Path file = getConfigFile();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Gson builds the object through the default constructor, so a key missing from
                // the file keeps its default value.
                return GSON.fromJson(reader, GarveNorConfig.class);
            } catch (IOException | JsonParseException e) {
                GarveNorMod.LOGGER.error("Failed to read {}, using defaults", file, e);
            }
        }
        // Reached both when there is no file and when reading it failed; a bad file is left as it
        // is.
        return new GarveNorConfig();
    }
    
    /**
     * Write this config to the file
     */
    public void save() {
        Path file = getConfigFile();
        try {
            // The config dir may not exist yet on the first save.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            GarveNorMod.LOGGER.error("Failed to write {}", file, e);
        }
    }
    
    private static Path getConfigFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(GarveNorMod.MOD_ID + ".json");
    }
    
    /**
     * An overlay color as 0–255 channels with its own alpha.
     */
    public static class Color {
        public int red;
        public int green;
        public int blue;
        public float alpha = 0.3f;
        
        public Color(int rgb) {
            // The mask drops any alpha byte; 0x55FF55 gives red 85, green 255, blue 85.
            red = (rgb >> 16) & 0xFF;
            green = (rgb >> 8) & 0xFF;
            blue = rgb & 0xFF;
        }
        
        public int getRGB() {
            // Holds only while each channel stays within 0–255; a larger value spills into the
            // next channel.
            return (red << 16) | (green << 8) | blue;
        }
    }
}
