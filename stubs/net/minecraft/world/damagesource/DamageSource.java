// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSource: the type of the damage dealt.
package net.minecraft.world.damagesource;

import java.util.Collection;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;

    /**
     * Both entities are dropped; the game keeps them for getDirectEntity and getEntity.
     */
    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
    }

    public DamageSource(ResourceKey<DamageType> type) { this(type, null, null); }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type == key; }

    public boolean isAnyOf(Collection<ResourceKey<DamageType>> keys) { return keys.contains(type); }

    @Override
    public String toString() { return "DamageSource (" + type.m_135782_().m_135815_() + ")"; }
}
