// Stand-in for MI Alliance's com.mialliance.item.ItemOrderMi: an order (Wep: "Follow", "Guard", ...) given to one's own mis.
package com.mialliance.item;

import com.mialliance.entities.EntityMi;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class ItemOrderMi extends Item {
    String Wep;

    public ItemOrderMi(String wep, Properties properties) {
        super(properties);
        this.Wep = wep;
    }

    // used on a block: the stack remembers it, and the player's mis within 16 blocks take the order there
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43725_().m_5776_() || context.m_43723_() == null) return InteractionResult.SUCCESS;
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();
        stack.m_41784_().m_128405_("TargetX", pos.m_123341_());
        stack.m_41784_().m_128405_("TargetY", pos.m_123342_());
        stack.m_41784_().m_128405_("TargetZ", pos.m_123343_());
        for (EntityMi mi : context.m_43725_().m_45976_(EntityMi.class, context.m_43723_().m_20191_().m_82400_(16))) {
            if (context.m_43723_().m_20148_().equals(mi.getOwnerUUID())) {
                mi.Objective = Wep;
                mi.ObjectiveTarget = pos;
            }
        }
        return InteractionResult.SUCCESS;
    }
}
