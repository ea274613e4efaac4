// Stand-in for Minecraft 1.20.1's net.minecraft.core.MappedRegistry: a registry kept in insertion order.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Takes a bare id, unchecked for null or freezing; Minecraft's takes a resource key and
     * refuses frozen registries.
     */
    public void register(ResourceLocation id, T value) {
        if (this.byId.containsKey(id))
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + this.key);
        this.byId.put(id, value);
        this.byValue.put(value, id);
    }

    @Override
    public ResourceLocation m_7981_(T value) { return this.byValue.get(value); }

    @Override
    public T m_7745_(ResourceLocation id) { return id == null ? null : this.byId.get(id); }

    @Override
    public Iterator<T> iterator() { return this.byId.values().iterator(); }
}
