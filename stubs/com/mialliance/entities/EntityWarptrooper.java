// Stand-in for MI Alliance's com.mialliance.entities.EntityWarptrooper: the warptrooper mi.
package com.mialliance.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityWarptrooper extends EntityMi {
    public EntityWarptrooper(EntityType<? extends EntityMi> type, Level level) {
        super(type, level);
    }
}
