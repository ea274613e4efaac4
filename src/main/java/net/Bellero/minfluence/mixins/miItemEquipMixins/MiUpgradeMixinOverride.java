/*
 * Overrides ItemRecruitSpecialUpgrade's entity-use handler to route the item, by its shadowed Wep
 * string, to the giveSpecialUpgrade method of a matching EntityMi subtype. Aviation covers
 * EntityBilloo and EntityPlane, Tonks covers EntityTonk, TonkTurret covers EntityTonkTurret, and
 * Naval covers EntityCorvette and EntitySubmirine. The item is used up and a sound plays only when
 * that giveSpecialUpgrade call returns true. A refused upgrade, a mismatched subtype, an unmatched
 * Wep string or a failed owner check all end in PASS.
 */
package net.Bellero.minfluence.mixins.miItemEquipMixins;

import com.mialliance.entities.EntityBilloo;
import com.mialliance.entities.EntityCorvette;
import com.mialliance.entities.EntityMi;
import com.mialliance.entities.EntityPlane;
import com.mialliance.entities.EntitySubmirine;
import com.mialliance.entities.EntityTonk;
import com.mialliance.entities.EntityTonkTurret;
import com.mialliance.item.ItemRecruitSpecialUpgrade;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemRecruitSpecialUpgrade.class)
public abstract class MiUpgradeMixinOverride extends Item {

    /**
     * Wep comes from the target class and is matched by exact string against the case labels, so
     * spelling and case must agree; it must not be null, as switching on a null String throws
     * NullPointerException.
     */
    @Shadow
    String Wep;

    public MiUpgradeMixinOverride(Properties pProperties) {
        super(pProperties);
    }


    @Override
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
        if(entity.m_9236_().f_46443_){
            return InteractionResult.PASS;
        }
        if (entity instanceof EntityMi target ) {
            // The owner check runs before the switch, so a player who neither owns the target nor
            // gets true from m_7500_() returns PASS before any upgrade is tried.
            if(!(target.getOwner() == playerIn||playerIn.m_7500_()))
            {
                return InteractionResult.PASS;
            }
            switch(Wep)
            {
                case "Aviation":
                    // Casting to Object first lets this instanceof and the cast below compile
                    // regardless of how EntityBilloo relates to EntityMi as a declared type.
                    if((Object) target instanceof EntityBilloo)
                    {
                        // giveSpecialUpgrade decides whether the upgrade applies; one item is
                        // removed with m_41774_(1) only when it returns true, so a refused upgrade
                        // keeps the stack and falls through to the break.
                        if(((EntityBilloo) (Object) target).giveSpecialUpgrade())
                        {
                            stack.m_41774_(1);
                            // Pitch is 0.95 plus the random value times 0.1; for example, a random
                            // value of 0.5 gives 0.95 + 0.05 = 1.0.
                            target.m_5496_(SoundEvents.f_11671_,1.0f,0.95f+playerIn.m_217043_().m_188501_()*0.1f);
                            return InteractionResult.SUCCESS;
                        }
                    }else if((Object) target instanceof EntityPlane)
                    {
                        if(((EntityPlane) (Object) target).giveSpecialUpgrade())
                        {
                            stack.m_41774_(1);
                            target.m_5496_(SoundEvents.f_11671_,1.0f,0.95f+playerIn.m_217043_().m_188501_()*0.1f);
                            return InteractionResult.SUCCESS;
                        }
                    }
                    // Reaching a break means no upgrade was applied, and control goes on to the
                    // final PASS.
                    break;
                case "Tonks":
                    if((Object) target instanceof EntityTonk)
                    {
                        if(((EntityTonk) (Object) target).giveSpecialUpgrade())
                        {
                            stack.m_41774_(1);
                            target.m_5496_(SoundEvents.f_11671_,1.0f,0.95f+playerIn.m_217043_().m_188501_()*0.1f);
                            return InteractionResult.SUCCESS;
                        }
                    }
                    break;
                case "TonkTurret":
                    if((Object) target instanceof EntityTonkTurret)
                    {
                        if(((EntityTonkTurret) (Object) target).giveSpecialUpgrade())
                        {
                            stack.m_41774_(1);
                            target.m_5496_(SoundEvents.f_11671_,1.0f,0.95f+playerIn.m_217043_().m_188501_()*0.1f);
                            return InteractionResult.SUCCESS;
                        }
                    }
                    break;
                case "Naval":

                    if((Object) target instanceof EntityCorvette)
                    {
                        if(((EntityCorvette) (Object) target).giveSpecialUpgrade())
                        {
                            stack.m_41774_(1);
                            target.m_5496_(SoundEvents.f_11671_,1.0f,0.95f+playerIn.m_217043_().m_188501_()*0.1f);
                            return InteractionResult.SUCCESS;
                        }
                    }else if((Object) target instanceof EntitySubmirine)
                    {
                        if(((EntitySubmirine) (Object) target).giveSpecialUpgrade())
                        {
                            stack.m_41774_(1);
                            target.m_5496_(SoundEvents.f_11671_,1.0f,0.95f+playerIn.m_217043_().m_188501_()*0.1f);
                            return InteractionResult.SUCCESS;
                        }
                    }
                    break;
            }
        }
        return InteractionResult.PASS;
    }
}
