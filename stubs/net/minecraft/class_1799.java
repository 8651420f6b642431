package net.minecraft;

/** Stand-in for Minecraft's ItemStack: an item and its enchantments. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    
    private final class_1792 item;
    private final class_9304 enchantments = new class_9304();
    
    public class_1799(class_1792 item) {
        this.item = item;
    }
    
    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }
    
    /**
     * Only a null item counts as empty here, while Minecraft's ItemStack is also empty for air or
     * a count of zero.
     */
    public boolean method_7960() {
        return item == null;
    }
    
    public class_9304 method_58657() {
        return enchantments;
    }
    
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        enchantments.levels.put(enchantment, level);
    }
}
