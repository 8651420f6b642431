package me.shedaniel.clothconfig2.gui;

import java.util.List;
import java.util.stream.Stream;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.class_437;

/** Stand-in for Cloth Config's screen: its user sets entries by title, resets them and saves. */
public class ClothConfigScreen extends class_437 {
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;
    
    public ClothConfigScreen(List<ConfigCategory> categories, Runnable savingRunnable) {
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }
    
    public List<ConfigCategory> getCategories() {
        return categories;
    }
    
    /** Enter a value in a field; as on the real screen, it is checked when saving. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setValue(String fieldName, Object value) {
        ((AbstractConfigListEntry) getEntry(fieldName)).setValue((Comparable) value);
    }
    
    public void resetToDefault(String fieldName) {
        getEntry(fieldName).resetToDefault();
    }
    
    /**
     * Refused, naming the field, while any value lies outside its bounds, and then nothing is
     * saved. Otherwise each entry hands its value to its save consumer, then the saving runnable runs.
     */
    public void saveAll() {
        // Throws on the first bad entry, while the Cloth Config screen shows the error and
        // withholds saving instead.
        entries().forEach(entry -> entry.getError().ifPresent(error -> {
            throw new IllegalStateException(entry.getFieldName().getString() + ": " + error);
        }));
        entries().forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
    }
    
    private AbstractConfigListEntry<?> getEntry(String fieldName) {
        return entries().filter(entry -> entry.getFieldName().getString().equals(fieldName)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("No field " + fieldName));
    }
    
    private Stream<AbstractConfigListEntry<?>> entries() {
        return categories.stream().flatMap(category -> category.getEntries().stream());
    }
}
