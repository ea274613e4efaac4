// Stand-in for Forge 1.20.1's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: each mod's own mod event bus.
package net.minecraftforge.fml.javafmlmod;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    // host: mod id -> its mod bus, in the order the mods were constructed
    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();

    private final String modId;

    private FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
    }

    public static FMLJavaModLoadingContext get() {
        return new FMLJavaModLoadingContext(ModLoadingContext.get().getActiveNamespace());
    }

    public IEventBus getModEventBus() {
        return MOD_BUSES.computeIfAbsent(modId, k -> new EventBus());
    }
}
