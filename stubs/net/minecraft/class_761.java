package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's WorldRenderer: drawBox records each box with its colour instead of drawing it. */
public class class_761 {
    public static final List<DrawnBox> DRAWN = new ArrayList<>();
    
    public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box,
            float red, float green, float blue, float alpha) {
        DRAWN.add(new DrawnBox(box, red, green, blue, alpha));
    }
    
    public record DrawnBox(class_238 box, float red, float green, float blue, float alpha) {
    }
}
