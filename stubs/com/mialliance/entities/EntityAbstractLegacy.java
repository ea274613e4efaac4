// Stand-in for MI Alliance's com.mialliance.entities.EntityAbstractLegacy: base of the legacy (relic) creatures.
package com.mialliance.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class EntityAbstractLegacy extends Monster {
    protected EntityAbstractLegacy(EntityType<? extends EntityAbstractLegacy> type, Level level) {
        super(type, level);
    }
}
