// Stand-in for MI Alliance's com.mialliance.item.ItemRecruitOfficer: makes one's own mi an officer.
package com.mialliance.item;

import java.util.List;

import javax.annotation.Nullable;

import com.mialliance.entities.EntityMi;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemRecruitOfficer extends Item {
    String tool;

    public ItemRecruitOfficer(String tip, Properties properties) {
        super(properties);
        this.tool = tip;
    }

    // one's own mi that is not an officer yet becomes one, with a light blue banner on its head
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
        if (entity.m_9236_().f_46443_) return InteractionResult.PASS;
        if (entity instanceof EntityMi mi && mi.getOwner() == playerIn && !mi.isPatrolLeader()) {
            mi.setPatrolLeader(true);
            mi.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42663_));
            mi.setMiHealth();
            mi.sayYes();
            stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237115_(tool));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
