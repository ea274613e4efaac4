// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.storage.DimensionDataStorage: the saved data of a
// dimension, one object per name (kept in memory; nothing is written to disk).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) this.cache.computeIfAbsent(name, n -> create.get());
    }
}
