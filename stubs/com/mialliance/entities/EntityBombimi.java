// Stand-in for MI Alliance's com.mialliance.entities.EntityBombimi: a bomb mi whose blast hurts everything around it.
package com.mialliance.entities;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityBombimi extends EntityMi {
    boolean isGrenade, isHeavyShell, isShell, isBreach, isFlak, isLightShell, shouldDevastate, breakthroughRound;

    public EntityBombimi(EntityType<? extends EntityBombimi> type, Level level) {
        super(type, level);
    }

    // a flak round only hits what flies
    public void setFlak(boolean flak) {
        isFlak = flak;
    }

    // hurts every victim in its radius, then the bombimi is gone
    public void blast() {
        double rad = isHeavyShell ? 5 : isShell ? 4 : isLightShell || isGrenade ? 2 : 3;
        List<LivingEntity> victims = isFlak ? findFlakVictims(rad) : findBlastVictims(rad);
        for (LivingEntity victim : victims)
            if (victim != this) victim.m_6469_(m_269291_().m_269333_(this), shouldDevastate ? 20.0F : 10.0F);
        m_146870_();
    }

    private List<LivingEntity> findBlastVictims(double rad) {
        return m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(rad), ent -> ent != getOwner());
    }

    private List<LivingEntity> findFlakVictims(double rad) {
        return m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(rad), ent -> !ent.m_20096_() && ent != getOwner());
    }
}
