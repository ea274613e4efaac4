package net.Bellero.minfluence.item.custom;

import com.mialliance.entities.EntityMi;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

// An item used on a mi: on the server, on one of the player's own mis, it does its job in onItemActivated
public abstract class AbstractMiEquipItem extends Item
{
    protected String tooltip;

    public AbstractMiEquipItem(String tooltip, Item.Properties pProperties)
    {
        super(pProperties);
        this.tooltip = tooltip;
    }

    /**
     * PASS leaves the interaction to other handlers; it is returned whenever this item does
     * nothing
     */
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand)
    {
        if (entity.m_9236_().f_46443_)
            return InteractionResult.PASS;
        // == compares identity: a mi with no owner, or owned by another player, never reaches
        // onItemActivated
        if (entity instanceof EntityMi mi && mi.getOwner() == playerIn)
            return onItemActivated(stack, playerIn, entity, hand);
        return InteractionResult.PASS;
    }

    /**
     * entity is always an EntityMi whose getOwner() is playerIn
     */
    protected abstract InteractionResult onItemActivated(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand);

    //the item's plain tooltip, for items that override appendHoverText with their own lines
    public void callSuperAppendHoverTextDefault(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        // calls Item's version directly, so any override in a subclass is passed over
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
