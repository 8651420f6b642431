package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader: the config dir is ./config. */
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    
    public static FabricLoader getInstance() {
        return INSTANCE;
    }
    
    /**
     * This path is relative to the working directory, while Fabric Loader resolves it under the
     * game directory.
     */
    public Path getConfigDir() {
        return Path.of("config");
    }
}
