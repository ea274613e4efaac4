/*
 * Overrides ItemRecruitWeapon's entity-use handler so the item writes its shadowed Wep string into
 * an owned EntityMi's Weapon field. It then calls equipSelf, plays a sound and calls m_41774_(1)
 * on the stack.
 */
package net.Bellero.minfluence.mixins.miItemEquipMixins;

import com.mialliance.entities.EntityMi;
import com.mialliance.item.ItemRecruitWeapon;

import java.util.Objects;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemRecruitWeapon.class)
public abstract class MiEquipmentMixinOverride extends Item {

    /**
     * Wep belongs to the target class; its string is assigned to target.Weapon as it is.
     */
    @Shadow
    String Wep;

    public MiEquipmentMixinOverride(Properties pProperties) {
        super(pProperties);
    }


    @Override
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
        if(entity.m_9236_().f_46443_){
            return InteractionResult.PASS;
        }

        // Objects.equals also copes with a null Weapon or Wep. Using the item when the weapon
        // already matches returns PASS and keeps the item. Targets where isObject() is true are
        // refused as well.
        if (entity instanceof EntityMi target && (target.getOwner() == playerIn || playerIn.m_7500_()) && !Objects.equals(target.Weapon, Wep) && !target.isObject())
        {

            target.Weapon = Wep;

            target.equipSelf();
            target.m_5496_(SoundEvents.f_11677_, 1.0f,1.0f);
            stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

}
