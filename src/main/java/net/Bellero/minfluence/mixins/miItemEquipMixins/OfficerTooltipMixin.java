/*
 * Replaces ItemRecruitOfficer's tooltip method to add the item's shadowed tool text, plus a red
 * note on which entities each officer item works on. The note appears only when Screen.m_96638_()
 * is true. Otherwise the EliteOfficerEquip item gets tool followed by " [SHIFT]", and any other
 * item gets tool alone. The superclass tooltip method is called last.
 */
package net.Bellero.minfluence.mixins.miItemEquipMixins;

import com.mialliance.item.ItemRecruitOfficer;

import java.util.List;

import javax.annotation.Nullable;

import net.Bellero.minfluence.registries.Minfluence_Items;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(ItemRecruitOfficer.class)
public abstract class OfficerTooltipMixin extends Item {




    public OfficerTooltipMixin(Properties pProperties) {
        super(pProperties);
    }
    @Unique
    String extratooltip = "Regular officer recruit can only be used on mis, goobs, commandos, and tonks. \n The elite officer recruit works on ANY mi type that can become an officer and gives bonus [3] levels to any mi type that works for the normal officer recruit!";
    /**
     * tool is the target class's field; every branch below adds it as the first tooltip line.
     */
    @Shadow
    String tool ;

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        if (Screen.m_96638_() && extratooltip != null) {
            tooltip.add(Component.m_237115_(tool));
            tooltip.add(Component.m_237115_(extratooltip).m_130940_(ChatFormatting.RED));
        } else if (stack.m_41720_() == Minfluence_Items.EliteOfficerEquip.get()) {
            tooltip.add(Component.m_237115_(tool + " [SHIFT]"));
        } else {
            tooltip.add(Component.m_237115_(tool));
        }

        // super runs after the custom lines are added, so anything it appends comes after them.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

}
