package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for Cloth Config's ConfigBuilder: gathers the categories and builds the screen. */
public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Runnable savingRunnable = () -> { };
    
    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }
    
    /** No screen stack or title bar here: neither is kept. */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }
    
    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }
    
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }
    
    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }
    
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name));
    }
    
    /** Layout only: no effect here, as with transparentBackground(). */
    public ConfigBuilder setGlobalizedExpanded(boolean globalizedExpanded) {
        return this;
    }
    
    public ConfigBuilder transparentBackground() {
        return this;
    }
    
    public class_437 build() {
        return new ClothConfigScreen(new ArrayList<>(categories.values()), savingRunnable);
    }
}
