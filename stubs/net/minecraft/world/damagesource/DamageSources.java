// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSources: an entity's damage source factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob); }
}
