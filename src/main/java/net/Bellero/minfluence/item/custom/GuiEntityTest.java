/*
 * An AbstractMiEquipItem whose activation opens MiEntityGui for the clicked entity and returns
 * SUCCESS. Unlike CreativeGuiEntityTest it does not override m_6880_, so the parent decides when
 * onItemActivated runs. Its tooltip adds a red extra line when Screen.m_96638_ holds and
 * tooltipextra is set.
 */
package net.Bellero.minfluence.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.Bellero.minfluence.guis.miGuis.MiEntityGui;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GuiEntityTest extends AbstractMiEquipItem
{
    public GuiEntityTest(String tooltip, String tooltipextra, Item.Properties pProperties) {
        super(tooltip, pProperties);
        this.tooltipextra = tooltipextra;
    }

    @Override
    protected InteractionResult onItemActivated(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand)
    {
        // The ServerPlayer cast means this must only be reached from the server side.
        MiEntityGui.openGUI((ServerPlayer) playerIn, playerIn.m_150109_().m_36056_(), MiEntityGui.ITEM_SCREEN_ID, entity);
        return InteractionResult.SUCCESS;
    }

    /**
     * Set from the constructor argument. A null value keeps the tooltip on its one-line [SHIFT]
     * form.
     */
    protected String tooltipextra;

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        if (Screen.m_96638_() && tooltipextra != null) {
            tooltip.add(Component.m_237115_(this.tooltip));
            tooltip.add(Component.m_237115_(tooltipextra).m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_(this.tooltip + " [SHIFT]"));
        }
        // Uses callSuperAppendHoverTextDefault instead of super.m_7373_. The lines added above
        // come first in the list.
        super.callSuperAppendHoverTextDefault(stack, worldIn, tooltip, flagIn);
    }
}
