package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's World: blocks by position, air wherever none is set, and the players in it. */
public class class_1937 {
    private static final double RAY_STEP = 0.05;
    
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1657> players = new ArrayList<>();
    
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }
    
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }
    
    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }
    
    /** The players in the world, which the host adds to. */
    public List<class_1657> method_18456() {
        return players;
    }
    
    public List<class_1657> method_8335(class_1657 except, class_238 box) {
        List<class_1657> found = new ArrayList<>();
        for (class_1657 player : players) {
            if (player != except && player.method_5829().method_994(box)) {
                found.add(player);
            }
        }
        return found;
    }
    
    /**
     * Walks from the start towards the end in short steps and answers BLOCK at the first non-air
     * block it enters, else MISS. The end point itself is left out, so a ray ending on a block's top
     * face is not stopped by that block.
     */
    public class_239 method_17742(class_3959 context) {
        class_243 start = context.method_17750();
        class_243 delta = context.method_17747().method_1020(start);
        // Every non-air block counts as a full cube and is sampled every 0.05, while Minecraft
        // visits each crossed block and tests its shape.
        int steps = (int) Math.ceil(delta.method_1022(class_243.field_1353) / RAY_STEP);
        for (int i = 0; i < steps; i++) {
            class_243 point = start.method_1019(delta.method_1021((double) i / steps));
            if (!method_22347(class_2338.method_49638(point))) {
                return new class_239(class_239.class_240.field_1332);
            }
        }
        return new class_239(class_239.class_240.field_1333);
    }
}
