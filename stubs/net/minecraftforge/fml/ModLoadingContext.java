// Stand-in for Forge 1.20.1's net.minecraftforge.fml.ModLoadingContext: the mod being loaded, and its registered configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    // host: set by the loader while a mod's constructor runs
    public static String activeModId = "minecraft";
    // host: every config registered, in order
    public static final List<ModConfig> CONFIGS = new ArrayList<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public String getActiveNamespace() {
        return activeModId;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        CONFIGS.add(new ModConfig(type, spec, activeModId, fileName));
    }
}
