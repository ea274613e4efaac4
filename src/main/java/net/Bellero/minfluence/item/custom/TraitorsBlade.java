/*
 * A sword whose left-click hook singles out EntityMi targets owned by the attacking player. Its
 * tooltip has a red, underlined, italic line, plus the extra line when Screen.m_96638_ holds and
 * tooltipextra is set. In Forge, true from onLeftClickEntity stops the normal attack, so only the
 * player's own EntityMi go on to be hit.
 */
package net.Bellero.minfluence.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import com.mialliance.entities.EntityMi;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TraitorsBlade extends SwordItem
{
    String tooltip;

    private String tooltipextra;

    public TraitorsBlade(String tooltip, String tooltipextra, Tier tier, int atkdmgmodifier, float atkspdmodifier, Item.Properties properties) {
        super(tier, atkdmgmodifier, atkspdmodifier, properties);
        this.tooltip = tooltip;
        this.tooltipextra = tooltipextra;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // Ownership is compared with ==. Targets with another owner or a null owner, and any
        // entity that is not an EntityMi, return true.
        return !(entity instanceof EntityMi target && target.getOwner() == player);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        if (Screen.m_96638_() && tooltipextra != null) {
            // With the key held, the styled main line comes first and tooltipextra follows
            // unstyled. Otherwise only the main line is shown, with [SHIFT] appended.
            tooltip.add(Component.m_237115_(this.tooltip).m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.UNDERLINE).m_130940_(ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_(tooltipextra));
        } else {
            tooltip.add(Component.m_237115_(this.tooltip + " [SHIFT]").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.UNDERLINE).m_130940_(ChatFormatting.ITALIC));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
