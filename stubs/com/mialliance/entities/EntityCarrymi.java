// Stand-in for MI Alliance's com.mialliance.entities.EntityCarrymi: the carrymi mi, a vehicle (an object, not a living mi).
package com.mialliance.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCarrymi extends EntityMi {
    public EntityCarrymi(EntityType<? extends EntityMi> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isObject() {
        return true;
    }
}
