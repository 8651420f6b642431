package net.minecraft;

/** Stand-in for Minecraft's Vec3d. */
public class class_243 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);
    
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;
    
    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }
    
    public class_243 method_1019(class_243 other) {
        return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350);
    }
    
    public class_243 method_1020(class_243 other) {
        return method_1019(other.method_1021(-1.0));
    }
    
    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }
    
    public double method_1026(class_243 other) {
        return field_1352 * other.field_1352 + field_1351 * other.field_1351 + field_1350 * other.field_1350;
    }
    
    public double method_1022(class_243 other) {
        class_243 delta = method_1020(other);
        return Math.sqrt(delta.method_1026(delta));
    }
    
    public class_243 method_1029() {
        double length = method_1022(field_1353);
        return length < 1.0E-4 ? field_1353 : method_1021(1.0 / length);
    }
}
