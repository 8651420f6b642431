package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's PlayerEntity: position, motion, look, equipment and attribute values. */
public class class_1657 {
    private final class_2561 name;
    private class_243 pos;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround;
    private float yaw;
    private float pitch;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    /** Attribute values the host gives the player, such as armor; a missing one counts as 0. */
    public final Map<class_6880<class_1320>, Double> attributes = new HashMap<>();
    
    public class_1657(String name, double x, double y, double z) {
        this.name = class_2561.method_43470(name);
        method_5814(x, y, z);
    }
    
    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }
    
    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }
    
    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }
    
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }
    
    public void method_36457(float pitch) {
        this.pitch = pitch;
    }
    
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }
    
    public class_243 method_19538() {
        return pos;
    }
    
    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }
    
    public class_243 method_18798() {
        return velocity;
    }
    
    public boolean method_24828() {
        return onGround;
    }
    
    public class_2561 method_5477() {
        return name;
    }
    
    /** A 0.6 x 1.8 x 0.6 box standing on the position. */
    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3,
            pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }
    
    /** The eyes, 1.62 above the feet. */
    public class_243 method_5836(float tickDelta) {
        // Ignores tickDelta and pose, while Minecraft interpolates between ticks and takes the eye
        // height from the pose.
        return pos.method_1019(new class_243(0.0, 1.62, 0.0));
    }
    
    /** The unit look vector of the yaw and pitch, in degrees: yaw 0 faces +z, pitch 90 straight down. */
    public class_243 method_5828(float tickDelta) {
        // Ignores tickDelta, while Minecraft interpolates yaw and pitch between ticks.
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
    
    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }
    
    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }
    
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }
    
    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.getOrDefault(attribute, 0.0);
    }
}
