/*
 * Gives the flamethrower turret its own victim query. It gathers living entities inside the
 * target's box grown by 2.5, and the friendly-fire setting decides whether the turret's inherited
 * hostility checks or a bare owner comparison filter them.
 */
package net.Bellero.minfluence.mixins.antiTeamKillMixins;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.EntityTonkTurret;
import com.mialliance.entities.EntityTurretFlamethrower;

import java.util.List;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(EntityTurretFlamethrower.class)
public abstract class AntiFlamethrowerTurretTeamkillMixin extends EntityTonkTurret {
    public AntiFlamethrowerTurretTeamkillMixin(EntityType<? extends EntityMi> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    // Collects entities around the target, sparing allies when the friendly-fire fix is enabled
    private List<LivingEntity> findVictims(LivingEntity target)
    {
        // The setting is read on each call, so a config change applies from the next query on.
        if (MinfluenceConfigs.FIX_FRIENDLYFIRE.get())
            return m_9236_().m_6443_(LivingEntity.class, target.m_20191_().m_82400_(2.5), (ent) -> {
                // Entities for which m_20147_ returns true are never included, in either branch.
                if (ent.m_20147_()) return false;
                if (ent instanceof EntityMi mi) {
                    return CheckPlayerMiHostility(mi);
                }
                if (ent instanceof Player player){
                    return CheckPlayerHostility(player);
                }
                return true;
            });

        else return m_9236_().m_6443_(LivingEntity.class, target.m_20191_().m_82400_(2.5), (ent) -> {
                if (ent.m_20147_()) return false;
                if (ent instanceof EntityMi mi) {
                    // Owners are compared as references, so an unowned turret spares unowned Mi,
                    // because both owners are null.
                    return mi.getOwner() != this.getOwner();
                }
                // When the setting is off, players and other non-Mi entities always pass,
                // including the turret's own owner.
                return true;
            });
    }
}
