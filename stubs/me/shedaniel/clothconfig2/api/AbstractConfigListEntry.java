package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Stand-in for Cloth Config's field builders and the entries they build: one class serves every
 * field kind, and build() gives the entry itself.
 */
public class AbstractConfigListEntry<T extends Comparable<T>> {
    private final class_2561 fieldName;
    private T value;
    private T defaultValue;
    private T min;
    private T max;
    private class_2561[] tooltip = new class_2561[0];
    private Consumer<T> saveConsumer = newValue -> { };
    
    public AbstractConfigListEntry(class_2561 fieldName, T value) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = value;
    }
    
    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }
    
    public AbstractConfigListEntry<T> setMin(T min) {
        this.min = min;
        return this;
    }
    
    public AbstractConfigListEntry<T> setMax(T max) {
        this.max = max;
        return this;
    }
    
    public AbstractConfigListEntry<T> setTooltip(class_2561... tooltip) {
        this.tooltip = tooltip;
        return this;
    }
    
    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }
    
    public AbstractConfigListEntry<T> build() {
        return this;
    }
    
    public class_2561 getFieldName() {
        return fieldName;
    }
    
    public class_2561[] getTooltip() {
        return tooltip;
    }
    
    public T getValue() {
        return value;
    }
    
    public void setValue(T value) {
        this.value = value;
    }
    
    public void resetToDefault() {
        value = defaultValue;
    }
    
    /** Why the value can't be saved: it lies outside the field's min or max. */
    public Optional<String> getError() {
        // The message is a String here; Cloth Config's getError gives an Optional of Text.
        if (min != null && value.compareTo(min) < 0) return Optional.of("value " + value + " is below the minimum " + min);
        if (max != null && value.compareTo(max) > 0) return Optional.of("value " + value + " is above the maximum " + max);
        return Optional.empty();
    }
    
    public void save() {
        saveConsumer.accept(value);
    }
}
