/*
 * Item base for vanity gear that a player puts on a mi by using it on the mob. Using the item on
 * an entity goes through m_6880_, which needs an EntityMi owned by the player or a true
 * playerIn.m_7500_(). It then calls onItemActivated, which reads the player's selected inventory
 * index and writes the stack from getVanityItem into that mi slot through MiVanityInterface.
 * Subclasses supply getVanityItem. Tooltips show the description and creator, and add red slot
 * help when Screen.m_96638_() is true.
 */
package net.Bellero.minfluence.item.custom.miVanityEquips;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.ModEntities;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.Bellero.minfluence.item.custom.AbstractMiEquipItem;
import net.Bellero.minfluence.mixinInterfaces.MiVanityInterface;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public abstract class AbstractMiVanityEquip extends AbstractMiEquipItem
{
    /**
     * Entity types allowed to receive vanity. It stays null until init runs, and onItemActivated
     * reads it, so init must be called before any vanity item is used on a mi.
     */
    private static EntityType<?>[] whiteListedEntities;

    public static void init(){
        //entity types that vanity items can be given to

        whiteListedEntities = new EntityType[]{
            ModEntities.MI.get(),
            ModEntities.COMMANDO.get(),
            ModEntities.GOOB.get(),
            ModEntities.ULTRAGOOB.get(),
            ModEntities.INCINERATOR.get(),
            ModEntities.WARPTROOPER.get(),
            ModEntities.TRACKER.get()
        };
    }

    /**
     * Red help text, added only in the expanded tooltip branch.
     */
    protected String tooltipextra = "Make your mis cool! Vanity items can be given to mis while the player has them in slots 1-6 \n Slot number determines what slot the vanity goes into for the mi!";
    
    protected String creator;

    public AbstractMiVanityEquip(String tooltip, String creator, Properties pProperties)
    {
        super(tooltip, pProperties);
        this.creator = creator;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        // The expanded branch lists description, creator and the red help. The other branch tags
        // the description with [SHIFT]. Both finish with the inherited default tooltip lines.
        if (Screen.m_96638_() && tooltipextra != null)
        {
            tooltip.add(Component.m_237115_(this.tooltip));
            tooltip.add(Component.m_237115_(creator));
            tooltip.add(Component.m_237115_(tooltipextra).m_130940_(ChatFormatting.RED));
        } 
        else {
            tooltip.add(Component.m_237115_(this.tooltip + " [SHIFT]"));
            tooltip.add(Component.m_237115_(creator));
        }
        super.callSuperAppendHoverTextDefault(stack, worldIn, tooltip, flagIn);
    }
    
    /**
     * Lets callers reach the parent's tooltip method directly, skipping the override above.
     */
    public void callSuperAppendHoverText(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) 
    {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public void callSuperAppendHoverTextDefault(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) 
    {
        super.callSuperAppendHoverTextDefault(stack,worldIn,tooltip,flagIn);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity,
            InteractionHand hand) {
        // Returns PASS whenever the entity's level reports f_46443_, so the slot write only
        // happens when that flag is false.
        if (entity.m_9236_().f_46443_)
            return InteractionResult.PASS;
        if (entity instanceof EntityMi target)
        {
            // The owner is compared by reference; a true playerIn.m_7500_() lets the player dress
            // any mi.
            if (target.getOwner() == playerIn || playerIn.m_7500_())
                return onItemActivated(stack, playerIn, entity, hand);
        }
        return InteractionResult.PASS;
    }
    
    /**
     * Using the item on a block does nothing.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        return InteractionResult.PASS;
    }
    
    @Override
    protected InteractionResult onItemActivated(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) 
    {
        int slotNum = playerIn.m_150109_().f_35977_;
        // Indices 0 to 5 are accepted, matching the tooltip's slots 1-6; index 2 writes a new
        // vanity stack into mi slot 2. Any other index, or a type missing from
        // whiteListedEntities, gives PASS.
        if (slotNum >= 0 && slotNum < 6){    
            if (entity instanceof EntityMi mi && Arrays.asList(whiteListedEntities).contains(entity.m_6095_())) {

                ((MiVanityInterface)mi).setItemInSlot(getVanityItem(), slotNum); //each vanity item has a unique _equipped_ item 
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    //returns the equipped version of the vanity item.
    //the equipped version of the vanity item becomes the mi's vanity
    protected ItemStack getVanityItem() {
        return null;
    }
}
