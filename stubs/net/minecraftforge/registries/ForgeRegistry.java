// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistry: a registry, sharing the game's own registry of
// the same kind when there is one (so item and entity ids seen by the game and by Forge agree).
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    @Nullable
    private final Registry<V> vanilla;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();

    ForgeRegistry(ResourceLocation name, @Nullable Registry<V> vanilla) {
        this.name = name;
        this.vanilla = vanilla;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (vanilla != null) ((MappedRegistry<V>) vanilla).register(key, value);
        else if (byId.putIfAbsent(key, value) != null)
            throw new IllegalStateException("Adding duplicate key '" + key + "' to registry " + name);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return vanilla != null ? vanilla.m_7745_(key) : byId.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        if (vanilla != null) return vanilla.m_7981_(value);
        for (Map.Entry<ResourceLocation, V> e : byId.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        if (vanilla == null) return new LinkedHashSet<>(byId.keySet());
        Set<ResourceLocation> keys = new LinkedHashSet<>();
        for (V v : vanilla) keys.add(vanilla.m_7981_(v));
        return keys;
    }

    @Override
    public Iterator<V> iterator() {
        return vanilla != null ? vanilla.iterator() : byId.values().iterator();
    }
}
