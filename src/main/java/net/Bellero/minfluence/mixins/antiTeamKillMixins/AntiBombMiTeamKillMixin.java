/*
 * Narrows who a bombimi's explosions can hit, with separate victim queries for a normal blast and
 * for flak. Both gather LivingEntity instances from the level inside this entity's box grown by
 * the radius. The friendly-fire setting picks the filter: when it is on, the inherited hostility
 * checks decide for Mi and players, and when it is off only the owners are compared.
 */
package net.Bellero.minfluence.mixins.antiTeamKillMixins;

import com.mialliance.entities.EntityBombimi;
import com.mialliance.entities.EntityMi;

import java.util.List;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(EntityBombimi.class)
public class AntiBombMiTeamKillMixin extends EntityMi {
    @Shadow boolean isGrenade, isHeavyShell, isShell, isBreach, isFlak, isLightShell, shouldDevastate, breakthroughRound;

    public AntiBombMiTeamKillMixin(EntityType<? extends EntityBombimi> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    // Collects entities in the blast radius, sparing allies when the friendly-fire fix is enabled
    private List<LivingEntity> findBlastVictims(double rad){
        // The setting is read on every call, so changing it takes effect at the next query.
        if (MinfluenceConfigs.FIX_FRIENDLYFIRE.get())
            return m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(rad), (ent) -> {
                if (ent instanceof EntityMi mi) {
                    return CheckPlayerMiHostility(mi);
                }
                if (ent instanceof Player player){
                    return CheckPlayerHostility(player);
                }
                // When the setting is on, living entities that are neither Mi nor players are
                // always included.
                return true;
            });

        else return m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(rad), (ent) -> {
                if (ent instanceof EntityMi mi) {
                    // Owners are compared by reference, so an unowned Mi is spared by an unowned
                    // bomb: null != null is false, and the Mi is left out.
                    return mi.getOwner() != this.getOwner();
                }
                // Any non-Mi entity other than the owner is included, players too.
                return ent != this.getOwner();
            });
    }

    // Same as above, but only airborne entities are hit
    private List<LivingEntity> findFlakVictims(double rad){
        if (MinfluenceConfigs.FIX_FRIENDLYFIRE.get())
            return m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(rad), (ent) -> {
                // Entities for which m_20096_ returns true are dropped before any team check, in
                // both branches.
                if (ent.m_20096_()) return false;

                if (ent instanceof EntityMi mi) {
                    return CheckPlayerMiHostility(mi);
                }
                if (ent instanceof Player player){
                    return CheckPlayerHostility(player);
                }
                return true;
            });

        else return m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(rad), (ent) -> {
                if (ent.m_20096_()) return false;

                if (ent instanceof EntityMi mi) {
                    return mi.getOwner() != this.getOwner();
                }
                return ent != this.getOwner();
            });
    }
}
