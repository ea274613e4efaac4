/*
 * Middle tier of the activated enchanting item: a level cap of 15, three enchantments per use and
 * a base cost of 25, with the same shift-gated tooltip and blacklist as the other tiers.
 */
package net.Bellero.minfluence.item.custom.miEnchantEquips;

import com.mialliance.entities.ModEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MediumTierMiEnchant extends AbstractMiEnchant
{

    public MediumTierMiEnchant(String tooltip, Item.Properties pProperties)
    {
        super(tooltip, pProperties);
    }
    @Override
    protected  int getLevelCap(){
        return 15;
    }

    @Override
    protected  int getAmountOfEnchants(){
        // Up to three are drawn; fewer are applied if incompatibility pruning empties the
        // candidate list first.
        return 3;
    }
    @Override
    protected  int getEnchantCost(){
        return 25;
    }

    /**
     * Literal copy of the getter values; it is not derived from them.
     */
    private String tooltipextra = "Level Cap: 15 | Amount of enchants: 3 | Enchant base cost: 25";
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {

        // The config cost shown is floor(25 × multiplier), so a 1.5 multiplier gives floor(37.5) =
        // 37; the per-entity and enchanted-item multipliers are not included.
        if (Screen.m_96638_() && tooltipextra != null)
        {
            tooltip.add(Component.m_237115_(this.tooltip));
            tooltip.add(Component.m_237115_(tooltipextra + " | Enchant cost with config: " + (int) Math.floor(getEnchantCost()*MinfluenceConfigs.ENCHANTCOSTMULTIPLIER.get())).m_130940_(ChatFormatting.RED));
        } else
        {
            tooltip.add(Component.m_237115_(this.tooltip + " [SHIFT]"));
        }



        super.callSuperAppendHoverTextDefault(stack, worldIn, tooltip, flagIn);

    }

    @Override
    protected EntityType<?>[] getBlackListedEntities() {
        // Any missing entry among the five makes this return an empty array, so no type is
        // refused.
        if(ModEntities.BILLOO.isPresent() &&
                ModEntities.PLANE.isPresent() &&
                ModEntities.SUBMIRINE.isPresent() &&
                ModEntities.CORVETTE.isPresent() &&
                ModEntities.BOMBIMI.isPresent()

        ){
            return new EntityType[]{ModEntities.BILLOO.get(),
                    ModEntities.PLANE.get(),
                    ModEntities.SUBMIRINE.get(),
                    ModEntities.CORVETTE.get(),
                    ModEntities.BOMBIMI.get()};
        }
        else{
            return new EntityType[]{};
        }
    }
}
