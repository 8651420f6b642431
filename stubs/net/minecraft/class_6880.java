package net.minecraft;

/** Stand-in for Minecraft's RegistryEntry: an entry known by its id, such as "minecraft:protection". */
public interface class_6880<T> {
    String method_55840();
}
