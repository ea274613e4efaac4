// Stand-in for MI Alliance's com.mialliance.entities.EntityTurretFlamethrower: a turret whose attack burns all around its target.
package com.mialliance.entities;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityTurretFlamethrower extends EntityTonkTurret {
    public EntityTurretFlamethrower(EntityType<? extends EntityMi> type, Level level) {
        super(type, level);
    }

    // the flame attack: every victim around the target is hurt and set on fire
    public void m_6504_(LivingEntity target, float power) {
        for (LivingEntity victim : findVictims(target)) {
            victim.m_6469_(m_269291_().m_269333_(this), 3.0F + power);
            victim.m_20254_(4);
        }
    }

    private List<LivingEntity> findVictims(LivingEntity trt) {
        return m_9236_().m_6443_(LivingEntity.class, trt.m_20191_().m_82400_(2.5), cast -> cast != this);
    }
}
