/*
 * Adds a held-item tick to ItemOrderMi that shows order feedback as particles. A pass runs only
 * while a Player holds the stack in the selected slot, m_6144_() is true and m_46467_() is a
 * multiple of 10. A "Follow" order goes straight to the mi scan. Any other order first needs
 * TargetX, TargetY and TargetZ on the stack, draws a dotted particle line between that block and
 * the holder, then scans for that exact target. checkRelativisticMis collects EntityMi inside the
 * box from getSearchAABB and marks each one owned by the holder that carries the same order.
 */
package net.Bellero.minfluence.mixins.miOrderMixins;

import com.mialliance.entities.EntityMi;
import com.mialliance.item.ItemOrderMi;

import java.util.List;

import javax.annotation.Nullable;

import net.Bellero.minfluence.item.custom.PatrolPointLinker;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ItemOrderMi.class)
public abstract class MiOrderMixin  extends Item {
        /**
         * Shadows ItemOrderMi's own Wep field, so the order kind read below is the value held by
         * the order item being ticked.
         */
        @Shadow String Wep;

        /**
         * Required because the class extends Item; it only forwards the properties to super.
         */
        public MiOrderMixin(Properties pProperties) {
                super(pProperties);
        }

        @Unique
        @Override
        public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
                if(pEntity instanceof Player && pIsSelected && pEntity.m_6144_() && pLevel.m_46467_()%10 == 0) {
                        if(pStack.m_41720_() instanceof ItemOrderMi miOrder) {
                                // Wep.equals is called on the shadowed field, so Wep must be
                                // non-null here. A "Follow" order stores no target, so the scan
                                // matches by order type alone and passes null as the target.
                                if(Wep.equals("Follow")) {
                                        checkRelativisticMis(pStack, pLevel , pEntity, pSlotId, pIsSelected, 5, Wep, false, null);
                                }
                                else {
                                        // Each coordinate tag is checked before it is read; if any
                                        // one is missing, neither the particle line nor the scan
                                        // runs.
                                        if(pStack.m_41784_().m_128441_("TargetX")) {
                                                if(pStack.m_41784_().m_128441_("TargetY")) {
                                                        if(pStack.m_41784_().m_128441_("TargetZ")) {
                                                                BlockPos position = new BlockPos( pStack.m_41784_().m_128451_("TargetX"),
                                                                        pStack.m_41784_().m_128451_("TargetY"),
                                                                        pStack.m_41784_().m_128451_("TargetZ")
                                                                        );
                                                                Vec3 pos = Vec3.m_82512_(position);
                                                                Vec3 self = Vec3.m_82512_(pEntity.m_20183_());
                                                                // direction is derived from self and pos.
                                                                // Multiplying it by (i,i,i) in the loop scales all
                                                                // three axes equally, so each particle lands further
                                                                // along one straight line.
                                                                Vec3 direction = self.m_82546_(pos);
                                                                direction = direction.m_82541_();
                                                                double i = 0;
                                                                // The loop length comes from
                                                                // PatrolPointLinker.distanceTo, measured between the
                                                                // holder and the target block.
                                                                double distance = PatrolPointLinker.distanceTo(pEntity, position);
                                                                // particle line from the target toward the holder
                                                                while(i < distance) {
                                                                        // i starts at 0 and grows by 0.5 while it is below
                                                                        // distance. A distance of 3.2 gives particles at 0,
                                                                        // 0.5, ... 3.0, seven in all; a distance of 0 draws
                                                                        // none. Each particle is raised 0.5 on y and has
                                                                        // zero motion.
                                                                        Vec3 current = pos.m_82549_(direction.m_82559_(new Vec3(i,i,i)));
                                                                        pLevel.m_6493_(ParticleTypes.f_123744_,false, current.f_82479_, current.f_82480_ + 0.5D, current.f_82481_, 0, 0, 0);
                                                                        i = i + 0.5;
                                                                }
                                                                // The scan follows the line with
                                                                // requireExactTargetPos true, so only mis whose
                                                                // ObjectiveTarget equals this exact block are
                                                                // marked.
                                                                checkRelativisticMis(pStack, pLevel , pEntity, pSlotId, pIsSelected, 5, Wep, true, position);
                                                        }
                                                }
                                        }
                                }
                        }

                }
        }
        /**
         * The checks run in order with null tests first, so equals is never called on a null
         * Objective or owner UUID. A mi must be owned by pEntity (its UUID equals
         * pEntity.m_20148_()) and carry orderType. When requireExactTargetPos is set, its
         * ObjectiveTarget must also equal target. When that flag is false, the short-circuit lets
         * target be null.
         */
        @Unique
        public void checkRelativisticMis(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected, float radius, String orderType, boolean requireExactTargetPos, @Nullable BlockPos target) {
                // The box is built around pEntity.m_20097_() with the half-size that getSearchAABB
                // derives from radius.
                List<EntityMi> mis = pLevel.m_45976_(EntityMi.class, this.getSearchAABB(radius, pEntity.m_20097_()));
                for(EntityMi mi: mis) {
                        if(mi.Objective != null) {
                                if(mi.ObjectiveTarget != null) {
                                        if(mi.getOwnerUUID() != null) {
                                                if(mi.getOwnerUUID().equals(pEntity.m_20148_())) {
                                                        if (mi.Objective.equals(orderType)) {
                                                                if (!requireExactTargetPos || mi.ObjectiveTarget.equals(target)) {
                                                                        Vec3 pos = new Vec3(mi.m_20182_().f_82479_,mi.m_20182_().f_82480_,mi.m_20182_().f_82481_);
                                                                        // The cast to ServerLevel relies on m_5776_() being
                                                                        // false. The ServerPlayer is passed to m_8624_ with
                                                                        // a count of 1, zero spread and zero speed, 0.5
                                                                        // above the mi. A holder that is not a ServerPlayer
                                                                        // gets no particle.
                                                                        if (!pLevel.m_5776_()) {
                                                                                ServerLevel serverLevel = (ServerLevel) pLevel;
                                                                                if (pEntity instanceof ServerPlayer player) {
                                                                                        serverLevel.m_8624_(player, ParticleTypes.f_235902_,
                                                                                                false,
                                                                                                pos.m_7096_(),
                                                                                                pos.m_7098_()+0.5D,
                                                                                                pos.m_7094_(),
                                                                                                1,
                                                                                                0.0D,
                                                                                                0.0D,
                                                                                                0.0D,
                                                                                                0.0D
                                                                                        );
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }

        /**
         * radius is truncated to an int, so both 5.0f and 5.9f give r = 5. The corners are selfPos
         * moved by (r,r,r) and (-r,-r,-r), so radius 5 spans 10 blocks on each axis.
         */
        @Unique
        private static AABB getSearchAABB(float radius, BlockPos selfPos) {
                int r = (int) radius;
                return new AABB(selfPos.m_121955_(new Vec3i(r, r, r)), selfPos.m_121955_(new Vec3i(-r, -r, -r)));
        }

}
