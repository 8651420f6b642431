package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient: the host sets the local player and the world. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    
    public class_1657 field_1724;
    public class_1937 field_1687;
    
    public static class_310 method_1551() {
        return INSTANCE;
    }
}
