// Stand-in for MI Alliance's com.mialliance.entities.EntityTrain: a mi that can be tamed by (owned by) a player.
package com.mialliance.entities;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class EntityTrain extends Monster {
    private UUID ownerUUID;

    protected EntityTrain(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    // makes the player this mi's owner (what taming a mi does)
    public void tame(Player player) {
        ownerUUID = player.m_20148_();
    }

    public boolean isTame() {
        return ownerUUID != null;
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    // the owner when that player is in this mi's level
    public LivingEntity getOwner() {
        return ownerUUID == null ? null : m_9236_().m_46003_(ownerUUID);
    }

    // MI Alliance's own rule: a wild mi hates every player, a tame one every player but its owner
    public boolean CheckPlayerHostility(Player player) {
        if (!isTame()) return true;
        return !player.m_20148_().equals(ownerUUID);
    }

    // MI Alliance's own rule: wild and tame mis fight, wild mis do not, tame mis fight mis of other owners
    public boolean CheckPlayerMiHostility(EntityMi mi) {
        if (mi.isTame() != isTame()) return true;
        if (!isTame()) return false;
        return !ownerUUID.equals(mi.getOwnerUUID());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }
}
