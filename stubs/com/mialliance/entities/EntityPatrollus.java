// Stand-in for MI Alliance's com.mialliance.entities.EntityPatrollus: a tame mi with orders and an officer.
package com.mialliance.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class EntityPatrollus extends EntityTrain {
    // current order ("Follow", "Guard", "Colony", ...), where it applies, the mission and the officer followed
    public String Objective;
    public BlockPos ObjectiveTarget;
    public String MissionType;
    public EntityPatrollus ObjectiveCommander;
    private boolean patrolLeader;

    protected EntityPatrollus(EntityType<? extends EntityPatrollus> type, Level level) {
        super(type, level);
    }

    public boolean isPatrolLeader() {
        return patrolLeader;
    }

    public void setPatrolLeader(boolean leader) {
        patrolLeader = leader;
    }
}
