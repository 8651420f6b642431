package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

/**
 * Example host, standing in for the game and Fabric Loader: it starts the mod from fabric.mod.json,
 * builds a small world, runs a client tick and a frame and prints the boxes drawn, then opens the
 * config screen as Mod Menu does, edits and saves it, and runs one more tick and frame.
 */
public class ExampleHost {
    
    public static void main(String[] args) throws Exception {
        ((ClientModInitializer) entryPoint("client")).onInitializeClient();
        setUpWorld();
        System.out.println("== Tick and frame, end crystal in the main hand");
        tickAndFrame();
        printDrawnBoxes();
        
        System.out.println("== Mod Menu opens the config screen");
        ClothConfigScreen screen = (ClothConfigScreen) ((ModMenuApi) entryPoint("modmenu")).getModConfigScreenFactory().create(null);
        for (ConfigCategory category : screen.getCategories()) {
            System.out.println("  " + category.getCategoryKey().getString());
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                System.out.println("    " + entry.getFieldName().getString() + " = " + entry.getValue());
            }
        }
        edit(screen, "Scan Range", 50);
        save(screen);
        edit(screen, "Scan Range", 20);
        edit(screen, "Valid Placement Color", 0x5555FF);
        edit(screen, "Alpha Transparency", 0.5f);
        edit(screen, "Show Explosion Radius", false);
        save(screen);
        System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("crystal-helper.json")));
        
        System.out.println("== Tick and frame with the saved config");
        tickAndFrame();
        printDrawnBoxes();
    }
    
    /**
     * The local player stands at the origin holding an end crystal and looks at spot A. Spot A is
     * obsidian with a jumping player just past it, spot B bedrock with a player standing beside it,
     * and spot C obsidian with stone on top.
     */
    public static void setUpWorld() {
        class_1937 world = new class_1937();
        class_1657 local = new class_1657("Player", 0.5, 65.0, 0.5);
        local.method_24830(true);
        local.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8301));
        // Facing +z and down onto A's explosion point, 5 blocks ahead and 1.62 below the eyes
        local.method_36457((float) Math.toDegrees(Math.atan2(1.62, 5.0)));
        
        world.method_8501(new class_2338(0, 64, 5), class_2246.field_10540.method_9564());
        world.method_8501(new class_2338(8, 64, 0), class_2246.field_9987.method_9564());
        world.method_8501(new class_2338(-6, 64, 0), class_2246.field_10540.method_9564());
        world.method_8501(new class_2338(-6, 65, 0), class_2246.field_10340.method_9564());
        
        class_1657 jumping = new class_1657("Jumping", 0.5, 66.0, 7.5);
        jumping.method_18799(new class_243(0.0, 0.2, 0.0));
        class_1657 standing = new class_1657("Standing", 8.5, 65.0, 2.5);
        standing.method_24830(true);
        world.method_18456().addAll(List.of(local, jumping, standing));
        
        class_310 client = class_310.method_1551();
        client.field_1724 = local;
        client.field_1687 = world;
    }
    
    /** One client tick, then one frame seen from the local player's eyes; the frame's boxes end up in class_761.DRAWN. */
    public static void tickAndFrame() {
        class_310 client = class_310.method_1551();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        
        class_4184 camera = new class_4184();
        camera.method_19322(client.field_1724.method_5836(1.0f));
        // Cleared before the frame so DRAWN holds only this frame's boxes.
        class_761.DRAWN.clear();
        // Every render layer gets a consumer that does nothing, unlike the game's real buffers.
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext(new class_4587(), layer -> new class_4588() { }, camera));
    }
    
    private static void printDrawnBoxes() {
        System.out.println(class_761.DRAWN.size() + " boxes drawn, relative to the camera:");
        for (class_761.DrawnBox drawn : class_761.DRAWN) {
            class_238 box = drawn.box();
            System.out.printf("  (%.2f, %.2f, %.2f) to (%.2f, %.2f, %.2f) colour #%02X%02X%02X alpha %.2f%n",
                box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324,
                Math.round(drawn.red() * 255), Math.round(drawn.green() * 255), Math.round(drawn.blue() * 255), drawn.alpha());
        }
    }
    
    private static void edit(ClothConfigScreen screen, String fieldName, Object value) {
        System.out.println("Set " + fieldName + " to " + value);
        screen.setValue(fieldName, value);
    }
    
    private static void save(ClothConfigScreen screen) {
        try {
            screen.saveAll();
            System.out.println("Saved");
        } catch (IllegalStateException e) {
            System.out.println("Save refused: " + e.getMessage());
        }
    }
    
    private static Object entryPoint(String kind) throws Exception {
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            // Only the first class listed for each kind is built, by its no-arg constructor;
            // Fabric Loader runs every listed entrypoint.
            String className = mod.getAsJsonObject("entrypoints").getAsJsonArray(kind).get(0).getAsString();
            return Class.forName(className).getDeclaredConstructor().newInstance();
        }
    }
}
