/*
 * An officer item used on an entity, only on the side where f_46443_ is false. The target must be
 * an EntityMi owned by the player that is not already a patrol leader and is either not an object
 * or is of type TONK. Such a target is made patrol leader, gets an Items.f_42663_ stack in its
 * HEAD slot, has setMiHealth and sayYes called, and one item is taken from the stack. Targets
 * whose type is in whiteListedEntities also get particles, 3 more officer_LVL, an effect and a
 * second setMiHealth call.
 */
package net.Bellero.minfluence.item.custom;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;
import com.mialliance.item.ItemRecruitOfficer;

import java.util.Arrays;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EliteOfficerEquip extends ItemRecruitOfficer
{
    /**
     * Stays empty until init runs. Until then the whitelist bonus in m_6880_ never applies.
     */
    protected static EntityType<?>[] whiteListedEntities = new EntityType<?>[] {};

    public static void init() {
        // Replaces the array with the MI, GOOB, COMMANDO and TONK types read from ModEntities at
        // call time.
        whiteListedEntities = new EntityType<?>[] {
                ModEntities.MI.get(),
                ModEntities.GOOB.get(),
                ModEntities.COMMANDO.get(),
                ModEntities.TONK.get()
        };
    }

    public EliteOfficerEquip(String tip, Item.Properties properties)
    {
        super(tip, properties);
    }

    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand)
    {

        if (entity.m_9236_().f_46443_) {
            return InteractionResult.PASS;
        } else if (entity instanceof EntityMi target && (target.getOwner() == playerIn && !target.isPatrolLeader() && (!target.isObject() || target.m_6095_() == ModEntities.TONK.get()))) {

            target.setPatrolLeader(true);
            target.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42663_));
            target.setMiHealth();

            target.sayYes();

            // Removes one item from the used stack for each promotion.
            stack.m_41774_(1);

            // Checked against the target's m_6095_ type, after the base promotion has already been
            // applied.
            if(Arrays.asList(whiteListedEntities).contains(target.m_6095_()))
            {
                ((ServerLevel) playerIn.m_9236_()).m_8767_(ParticleTypes.f_123748_, entity.m_20182_().f_82479_, entity.m_20182_().f_82480_ + 0.5D, entity.m_20182_().f_82481_, 8, 0.0D, 0.0D, 0.0D, 10.0D);
                target.officer_LVL += 3;
                // The effect lasts 80 ticks, which is 4 seconds at 20 ticks per second, at
                // amplifier 3.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 80, 3, true, true));
                // Called again after officer_LVL changed, because the first call ran before the
                // bonus was added.
                target.setMiHealth();
            }
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }
}
