package net.minecraft;

/** Stand-in for Minecraft's Camera: its position. */
public class class_4184 {
    private class_243 pos = class_243.field_1353;
    
    public void method_19322(class_243 pos) {
        this.pos = pos;
    }
    
    public class_243 method_19326() {
        return pos;
    }
}
