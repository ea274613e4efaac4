// Stand-in for MI Alliance's com.mialliance.entities.EntityTonkTurret: a tonk turret, an object that shoots.
package com.mialliance.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityTonkTurret extends EntityMi {
    public EntityTonkTurret(EntityType<? extends EntityMi> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isObject() {
        return true;
    }
}
