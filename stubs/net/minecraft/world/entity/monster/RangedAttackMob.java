// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.monster.RangedAttackMob.
package net.minecraft.world.entity.monster;

/**
 * Empty in this stub; Minecraft's interface declares performRangedAttack.
 */
public interface RangedAttackMob {
}
