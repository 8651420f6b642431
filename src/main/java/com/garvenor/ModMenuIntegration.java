/*
 * Supplies the Mod Menu config screen, built with Cloth Config from the shared GarveNorConfig
 * instance. Each entry opens on the current field value and writes back through its save consumer.
 * After the save consumers run, the saving runnable calls config.save, so edits are written only
 * when the screen's save action runs. Colors are edited as packed RGB ints and split back into
 * separate red, green and blue fields. A single alpha entry drives all three colors.
 */
package com.garvenor;

import com.garvenor.config.GarveNorConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ModMenuIntegration implements ModMenuApi {
    
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The method reference matches ConfigScreenFactory's single method, which is given the
        // parent screen to return to when this screen closes.
        return this::createConfigScreen;
    }
    
    private class_437 createConfigScreen(class_437 parent) {
        // Every entry below reads from and writes to the fields of this one shared instance
        // directly.
        GarveNorConfig config = GarveNorConfig.getInstance();
        
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43470("Crystal Helper Configuration"))
            .setSavingRunnable(config::save);
        
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        
        // General settings category
        ConfigCategory generalCategory = builder.getOrCreateCategory(class_2561.method_43470("General Settings"));
        
        generalCategory.addEntry(entryBuilder
            .startBooleanToggle(class_2561.method_43470("Enable Crystal Provider"), config.enableCrystalProvider)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Enable crystal placement highlighting"))
            .setSaveConsumer(newValue -> config.enableCrystalProvider = newValue)
            .build());
        
        generalCategory.addEntry(entryBuilder
            .startBooleanToggle(class_2561.method_43470("Show Explosion Radius"), config.showExplosionRadius)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Show blast radius visualization"))
            .setSaveConsumer(newValue -> config.showExplosionRadius = newValue)
            .build());
        
        // The field's min and max bound the prediction value to the range 0 to 10 before the save
        // consumer receives it.
        generalCategory.addEntry(entryBuilder
            .startFloatField(class_2561.method_43470("Movement Prediction"), config.predictionValue)
            .setDefaultValue(3.0f)
            .setMin(0.0f)
            .setMax(10.0f)
            .setTooltip(class_2561.method_43470("Player movement prediction multiplier"))
            .setSaveConsumer(newValue -> config.predictionValue = newValue)
            .build());
        
        // Scan range is likewise held between 5 and 30 blocks.
        generalCategory.addEntry(entryBuilder
            .startIntField(class_2561.method_43470("Scan Range"), config.scanRange)
            .setDefaultValue(15)
            .setMin(5)
            .setMax(30)
            .setTooltip(class_2561.method_43470("Block scan range in blocks"))
            .setSaveConsumer(newValue -> config.scanRange = newValue)
            .build());
        
        // Colors category
        ConfigCategory colorsCategory = builder.getOrCreateCategory(class_2561.method_43470("Colors"));
        
        // The field opens on the packed value from getRGB and hands back a packed 0xRRGGBB int.
        // For the default 0x55FF55, the consumer sets red 85, green 255 and blue 85.
        colorsCategory.addEntry(entryBuilder
            .startColorField(class_2561.method_43470("Valid Placement Color"), config.validColor.getRGB())
            .setDefaultValue(0x55FF55) // Green
            .setTooltip(class_2561.method_43470("Color for valid crystal placements"))
            .setSaveConsumer(newValue -> {
                // Each shift and mask pair extracts one byte. For 0xFF5555, shifting by 16 and
                // masking gives 255, shifting by 8 gives 85, and the low byte gives 85. Bits above
                // the low 24 are dropped, and alpha is left untouched.
                config.validColor.red = (newValue >> 16) & 0xFF;
                config.validColor.green = (newValue >> 8) & 0xFF;
                config.validColor.blue = newValue & 0xFF;
            })
            .build());
        
        colorsCategory.addEntry(entryBuilder
            .startColorField(class_2561.method_43470("Invalid Placement Color"), config.invalidColor.getRGB())
            .setDefaultValue(0xFF5555) // Red
            .setTooltip(class_2561.method_43470("Color for invalid crystal placements"))
            .setSaveConsumer(newValue -> {
                config.invalidColor.red = (newValue >> 16) & 0xFF;
                config.invalidColor.green = (newValue >> 8) & 0xFF;
                config.invalidColor.blue = newValue & 0xFF;
            })
            .build());
        
        colorsCategory.addEntry(entryBuilder
            .startColorField(class_2561.method_43470("Optimal Placement Color"), config.optimalColor.getRGB())
            .setDefaultValue(0xFFFF55) // Yellow
            .setTooltip(class_2561.method_43470("Color for optimal crystal placements"))
            .setSaveConsumer(newValue -> {
                config.optimalColor.red = (newValue >> 16) & 0xFF;
                config.optimalColor.green = (newValue >> 8) & 0xFF;
                config.optimalColor.blue = newValue & 0xFF;
            })
            .build());
        
        // One alpha field stands for all three colors but opens on validColor's alpha, so if the
        // three differ only that value is shown.
        colorsCategory.addEntry(entryBuilder
            .startFloatField(class_2561.method_43470("Alpha Transparency"), config.validColor.alpha)
            .setDefaultValue(0.3f)
            .setMin(0.0f)
            .setMax(1.0f)
            .setTooltip(class_2561.method_43470("Transparency of overlay boxes"))
            .setSaveConsumer(newValue -> {
                // Writing the same alpha to all three colors keeps them equal after any save from
                // this screen.
                config.validColor.alpha = newValue;
                config.invalidColor.alpha = newValue;
                config.optimalColor.alpha = newValue;
            })
            .build());
        
        builder.setGlobalizedExpanded(false);
        builder.transparentBackground();
        
        // A new screen is built on every call, so reopening it shows the values currently in the
        // config.
        return builder.build();
    }
}
