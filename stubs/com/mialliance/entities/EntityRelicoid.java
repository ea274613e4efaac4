// Stand-in for MI Alliance's com.mialliance.entities.EntityRelicoid: a relicoid that breaks blocks; guardians keep a place.
package com.mialliance.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class EntityRelicoid extends EntityAbstractLegacy {
    boolean isGuardian;

    public EntityRelicoid(EntityType<? extends EntityRelicoid> type, Level level) {
        super(type, level);
    }

    public void setGuardian(boolean guardian) {
        isGuardian = guardian;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    // MI Alliance's own answer: any block but air and bedrock
    public boolean canDestroy(BlockPos pos) {
        return m_9236_().m_8055_(pos).m_60734_() != Blocks.f_50016_ && m_9236_().m_8055_(pos).m_60734_() != Blocks.f_50752_;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Guardian", isGuardian);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        isGuardian = tag.m_128471_("Guardian");
    }
}
