package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Set;

/** Stand-in for Minecraft's ItemEnchantmentsComponent: enchantment levels of one stack. */
public class class_9304 {
    final Object2IntOpenHashMap<class_6880<class_1887>> levels = new Object2IntOpenHashMap<>();
    
    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return levels.object2IntEntrySet();
    }
}
