// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistry: a registry over a game registry, the game's own
// one of the same kind when there is one (so item and entity ids seen by the game and by Forge agree).
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final MappedRegistry<V> registry;

    ForgeRegistry(ResourceLocation name, MappedRegistry<V> registry) {
        this.name = name;
        this.registry = registry;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        // Takes entries at any time; Forge refuses them once the registry is locked.
        registry.register(key, value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return registry.m_7745_(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return registry.m_7981_(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        Set<ResourceLocation> keys = new LinkedHashSet<>();
        for (V v : registry) keys.add(registry.m_7981_(v));
        return keys;
    }

    @Override
    public Iterator<V> iterator() {
        return registry.iterator();
    }
}
