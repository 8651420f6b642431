package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's ConfigEntryBuilder: starts the four field kinds that the mod uses. */
public class ConfigEntryBuilder {
    
    /**
     * Returns the entry itself here, while Cloth Config returns a field builder that needs
     * build().
     */
    public AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 fieldName, boolean value) {
        return new AbstractConfigListEntry<>(fieldName, value);
    }
    
    public AbstractConfigListEntry<Float> startFloatField(class_2561 fieldName, float value) {
        return new AbstractConfigListEntry<>(fieldName, value);
    }
    
    public AbstractConfigListEntry<Integer> startIntField(class_2561 fieldName, int value) {
        return new AbstractConfigListEntry<>(fieldName, value);
    }
    
    /** A packed 0xRRGGBB color. */
    public AbstractConfigListEntry<Integer> startColorField(class_2561 fieldName, int value) {
        return new AbstractConfigListEntry<>(fieldName, value);
    }
}
