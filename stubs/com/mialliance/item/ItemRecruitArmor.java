// Stand-in for MI Alliance's com.mialliance.item.ItemRecruitArmor: gives one's own mi an armor (Wep: 0 miridium, 1 forgotten, 2 infermium, 4 chosen).
package com.mialliance.item;

import com.mialliance.entities.EntityMi;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemRecruitArmor extends Item {
    int Wep;

    public ItemRecruitArmor(int wep, Properties properties) {
        super(properties);
        this.Wep = wep;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
        if (entity.m_9236_().f_46443_ || !(entity instanceof EntityMi mi) || mi.getOwner() != playerIn) return InteractionResult.PASS;
        switch (Wep) {
            case 0 -> mi.equipMiridium();
            case 1 -> mi.equipForgotten();
            case 2 -> mi.equipInfermium();
            case 4 -> mi.becomeChosen();
            default -> { return InteractionResult.PASS; }
        }
        mi.equipSelf();
        stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
