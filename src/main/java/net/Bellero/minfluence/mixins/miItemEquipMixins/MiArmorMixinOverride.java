/*
 * Replaces the entity-use handler of ItemRecruitArmor. It acts only where m_9236_().f_46443_ is
 * false, on an EntityMi whose owner is the player or when m_7500_() is true. The shadowed Wep
 * value picks one branch, which either sets an armor tier or calls becomeChosen. A branch that
 * refuses returns PASS and leaves the stack alone. Every other path calls equipSelf, plays a sound
 * and calls m_41774_(1) on the stack.
 */
package net.Bellero.minfluence.mixins.miItemEquipMixins;

import com.mialliance.entities.EntityMi;
import com.mialliance.item.ItemRecruitArmor;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemRecruitArmor.class)
public abstract class MiArmorMixinOverride extends Item {

    /**
     * Wep is the target class's own int, read here rather than redeclared; the switch below has
     * branches for 0, 1, 2 and 4.
     */
    @Shadow
    int Wep;

    public MiArmorMixinOverride(Properties pProperties) {
        super(pProperties);
    }


    // equips the armor tier selected by Wep, refusing if the target already has an equal or better tier
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity,
                                     InteractionHand hand) {
        // This check comes first, so where f_46443_ is set nothing on the target or the stack is
        // touched and PASS is returned.
        if(entity.m_9236_().f_46443_){
            return InteractionResult.PASS;
        }

        // The owner is compared by reference, so only the owning Player object passes unless
        // m_7500_() returns true for the user.
        if (entity instanceof EntityMi target && (target.getOwner() == playerIn || playerIn.m_7500_()))
        {

            switch(Wep)
            {
                case 0:
                    if(target.MiridiumArmor || target.ForgottenArmor || target.InfermiumArmor){
                        return InteractionResult.PASS;
                    }
                    target.equipMiridium();
                    break;

                case 1:
                    // Only ForgottenArmor blocks this case, so a target with Infermium or Miridium
                    // can still be moved to Forgotten; for example, Wep 1 with InfermiumArmor true
                    // reaches equipForgotten.
                    if(target.ForgottenArmor){
                        return InteractionResult.PASS;
                }
                    target.equipForgotten();
                    break;
                case 2:
                    // Example: Wep 2 on a target with only MiridiumArmor set passes this check and
                    // gets Infermium, while a target with ForgottenArmor set gets PASS.
                    if(target.ForgottenArmor || target.InfermiumArmor){
                        return InteractionResult.PASS;
                    }
                    target.equipInfermium();
                    break;
                case 4:
                    if(target.isChosen())
                    {
                        return InteractionResult.PASS;
                    }
                    target.becomeChosen();
                    break;
            }


            target.equipSelf();
            target.m_5496_(SoundEvents.f_11677_, 1.0f,1.0f);
            stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
