package net.neoforged.fml.loading;

import java.nio.file.Path;

/** Stand-in for FML's FMLPaths: folders under the game folder. */
public enum FMLPaths {
    CONFIGDIR("config");

    private static Path gameDir;
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public static void loadAbsolutePaths(Path root) {
        gameDir = root;
    }

    public Path get() {
        return gameDir.resolve(relative);
    }
}
