// Stand-in for MI Alliance's com.mialliance.entities.MiFlamethrowerGoal: a flamethrower mi's attack on its target.
package com.mialliance.entities;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class MiFlamethrowerGoal extends Goal {
    EntityMi mob;

    public MiFlamethrowerGoal(EntityMi mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // burns every victim around the target
    public void attack(LivingEntity target) {
        for (LivingEntity victim : findVictims(target)) {
            victim.m_6469_(mob.m_269291_().m_269333_(mob), 3.0F);
            victim.m_20254_(4);
        }
    }

    private List<LivingEntity> findVictims(LivingEntity trt) {
        return mob.m_9236_().m_6443_(LivingEntity.class, trt.m_20191_().m_82400_(3), cast -> cast != mob);
    }
}
