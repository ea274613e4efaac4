// Stand-in for MI Alliance's com.mialliance.item.ItemRecruitSpecialUpgrade: a special upgrade (Wep: Aviation, Tonks, TonkTurret, Naval).
package com.mialliance.item;

import com.mialliance.entities.EntityMi;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemRecruitSpecialUpgrade extends Item {
    String Wep;

    public ItemRecruitSpecialUpgrade(String wep, Properties properties) {
        super(properties);
        this.Wep = wep;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
        if (entity.m_9236_().f_46443_ || !(entity instanceof EntityMi mi) || mi.getOwner() != playerIn || !mi.giveSpecialUpgrade())
            return InteractionResult.PASS;
        stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
