/*
 * Injects into ItemRecruitOfficer's interactLivingEntity to limit which entities the officer item
 * accepts and to handle promotion itself when m_7500_() is true. Where m_9236_().f_46443_ is
 * false, an entity whose m_6095_() type is not one of four whitelisted ModEntities types ends the
 * call with PASS. A matching EntityMi used by such a player is made patrol leader if it is not one
 * already, and the call ends with SUCCESS. In every other case no return value is set and the
 * original method carries on.
 */
package net.Bellero.minfluence.mixins.miItemEquipMixins;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;
import com.mialliance.item.ItemRecruitOfficer;

import java.util.Arrays;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemRecruitOfficer.class)
public abstract class OfficerEquipMixin extends Item {
    public OfficerEquipMixin(Properties pProperties) {
        super(pProperties);
    }


    /**
     * cancellable = true is required for setReturnValue below to end the original method early
     * with the chosen result.
     */
    @Inject(method = "interactLivingEntity", at=@At(value = "Invoke"),cancellable = true)
    public void customOfficerCheck(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand, CallbackInfoReturnable<InteractionResult> ci)
    {
        if(!entity.m_9236_().f_46443_) {
            // The array is rebuilt from the registry suppliers on every call; membership of
            // m_6095_() is tested with List.contains, which compares using equals.
            EntityType<?>[] whiteListedEntities = {ModEntities.MI.get(), ModEntities.GOOB.get(), ModEntities.COMMANDO.get(), ModEntities.TONK.get()};
            if(!Arrays.asList(whiteListedEntities).contains(entity.m_6095_())){
                ci.setReturnValue(InteractionResult.PASS);
                return;
            }
            // A whitelisted entity that fails this test, for example when m_7500_() is false, gets
            // no return value set here, so the original handler decides the outcome.
            if (playerIn.m_7500_() && entity instanceof EntityMi mi) {
                // regular squaddie
                if(!mi.isPatrolLeader()) {
                    mi.setPatrolLeader(true);
                    if (mi.isTame()) {
                        mi.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42663_));
                    } else {
                        mi.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42727_));
                    }
                    mi.setMiHealth();
                    mi.sayYes();
                }
                ci.setReturnValue(InteractionResult.SUCCESS);
            }
        }
    }
}
