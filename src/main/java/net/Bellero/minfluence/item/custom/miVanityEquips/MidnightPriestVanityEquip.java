/*
 * Midnight priest vanity item that adds an italic second tooltip line. Used on a mi through the
 * base class flow, it places a new MIDNIGHTPRIESTVANITY stack.
 */
package net.Bellero.minfluence.item.custom.miVanityEquips;

import java.util.List;

import javax.annotation.Nullable;

import net.Bellero.minfluence.registries.Minfluence_Items;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MidnightPriestVanityEquip extends AbstractMiVanityEquip {
    /**
     * Italic flavour line shown under the description in both tooltip branches.
     */
    String tooltipItalic;

    public MidnightPriestVanityEquip(String tooltip, String tooltipItalic, String creator, Properties pProperties) {
        super(tooltip, creator, pProperties);
        this.tooltipItalic = tooltipItalic;
    }

    @Override
    protected ItemStack getVanityItem() {
        return new ItemStack(Minfluence_Items.MIDNIGHTPRIESTVANITY.get());
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        // Unlike the base version, the [SHIFT] marker goes on the italic line rather than the
        // description. The expanded branch adds the red slot help after the creator line, and both
        // branches end with the inherited default tooltip lines.
        if (Screen.m_96638_() && tooltipextra != null)
        {
            tooltip.add(Component.m_237115_(this.tooltip));
            tooltip.add(Component.m_237115_(tooltipItalic).m_130940_(ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_(creator));
            tooltip.add(Component.m_237115_(tooltipextra).m_130940_(ChatFormatting.RED));
        } 
        else {
            tooltip.add(Component.m_237115_(this.tooltip));
            tooltip.add(Component.m_237115_(tooltipItalic + " [SHIFT]").m_130940_(ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_(creator));
        }
        this.callSuperAppendHoverTextDefault(stack, worldIn, tooltip, flagIn);
    }
}
