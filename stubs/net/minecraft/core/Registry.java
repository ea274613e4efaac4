// Stand-in for Minecraft 1.20.1's net.minecraft.core.Registry: an ordered, iterable map of ids to values.
package net.minecraft.core;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    @Nullable
    ResourceLocation m_7981_(T value);

    @Nullable
    T m_7745_(@Nullable ResourceLocation id);
}
