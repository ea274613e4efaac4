/*
 * Gives the flamethrower goal a victim query centred on the target rather than on the attacking
 * Mi. It gathers living entities inside the target's box grown by 3, and the friendly-fire setting
 * chooses whether the Mi's own hostility checks or a bare owner comparison filter them.
 */
package net.Bellero.minfluence.mixins.antiTeamKillMixins;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.MiFlamethrowerGoal;

import java.util.EnumSet;
import java.util.List;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MiFlamethrowerGoal.class)
public abstract class AntiFlamethrowerTeamkillMixin extends Goal {

    @Shadow EntityMi mob;

    public AntiFlamethrowerTeamkillMixin(EntityMi mob){
        this.mob=mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // Collects entities around the target, sparing allies when the friendly-fire fix is enabled
    private List<LivingEntity> findVictims(LivingEntity target)
    {
        if (MinfluenceConfigs.FIX_FRIENDLYFIRE.get())
            return mob.m_9236_().m_6443_(LivingEntity.class, target.m_20191_().m_82400_(3), (ent) -> {
                // Entities for which m_20147_ returns true are skipped first, whichever branch
                // runs.
                if (ent.m_20147_()) return false;
                if (ent instanceof EntityMi mi) {
                    // Hostility is judged from the attacking mob's point of view, not the
                    // target's.
                    return mob.CheckPlayerMiHostility(mi);
                }
                if (ent instanceof Player player){
                    return mob.CheckPlayerHostility(player);
                }
                return true;
            });

        else return mob.m_9236_().m_6443_(LivingEntity.class, target.m_20191_().m_82400_(3), (ent) -> {
                if (ent.m_20147_()) return false;
                if (ent instanceof EntityMi mi) {
                    return mi.getOwner() != mob.getOwner();
                }
                // When the setting is off, only Mi are filtered by owner; every other living
                // entity passes, including players and the mob's own owner.
                return true;
            });
    }
}
