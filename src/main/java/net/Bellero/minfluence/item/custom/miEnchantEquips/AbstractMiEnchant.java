/*
 * Lets a player spend f_36078_ to put random enchantments on the ItemStack a target returns from
 * m_21120_, with subclasses setting the level cap, enchant count, base cost and blacklist.
 * onItemActivated rejects empty stacks, stacks with no candidates and blacklisted types, then
 * prices the enchant. It only reports the price when m_6144_ is false, and enchants when it is
 * true and the player can pay. The static multiplier map must be filled by init() first.
 */
package net.Bellero.minfluence.item.custom.miEnchantEquips;

import com.mialliance.entities.ModEntities;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.Bellero.minfluence.item.custom.AbstractMiEquipItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class AbstractMiEnchant extends AbstractMiEquipItem
{

    public AbstractMiEnchant(String tooltip, Item.Properties pProperties)
    {
        super(tooltip, pProperties);
    }

    /**
     * Null until init() runs; experienceCostMultipliers reads it whenever isAffectedByMultiplier
     * is true.
     */
    private static HashMap<EntityType<?>, Double> costMultipliersBasedOnType;

    public static void init(){
         // Types not listed fall back to 1.0 in experienceCostMultipliers; calling init again
         // replaces the whole map.
         costMultipliersBasedOnType = new HashMap<>()
        {
            {
                //put the entity type as the first item and the cost multiplier of its experience obtain as the second item
                //do not place the multiplier below 1
                put(ModEntities.GOOB.get(),1.25);
                put(ModEntities.COMMANDO.get(),1.25);
                put(ModEntities.ULTRAGOOB.get(), 2.0);
                put(ModEntities.WARPTROOPER.get(), 1.75);
                put(ModEntities.INCINERATOR.get(), 4.0);
            }
        };
    }
    @Override
    protected InteractionResult onItemActivated(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand)
    {

        if (entity.m_21120_(hand).m_41619_()){
            return InteractionResult.PASS;
        }

            ItemStack item = entity.m_21120_(hand);


            // Candidates use the subclass level cap with treasure enchantments excluded; the
            // returned list is mutable and is consumed by the draw loop below.
            List<EnchantmentInstance> possibleEnchants = MinfluenceMiEnchantHelper.getPossibleEnchants(item, getLevelCap(),false);


            //Do not continue if there are no possible enchants

            if (possibleEnchants.isEmpty())
            {
                return InteractionResult.PASS;
            }
        // Checked after the candidate test, so a blacklisted entity holding an item with no
        // candidates is turned away silently.
        if (Arrays.asList(getBlackListedEntities()).contains(entity.m_6095_())){
                playerIn.m_5661_(Component.m_237113_(entity.m_7755_().getString() + " cannot be enchanted using a " + stack.m_41611_().getString()), true);
            return InteractionResult.PASS;
        }

            //enchant cost for mob
            int enchantLevelCost = (int)Math.floor(getEnchantCost()* experienceCostMultipliers(entity)* costMultiplierIfItemIsEnchanted(item)* MinfluenceConfigs.ENCHANTCOSTMULTIPLIER.get());

            // The cost is floored only after all four factors multiply: a low-tier item (base 10)
            // on a GOOB (1.25) holding a stack whose m_41785_ list is empty (1.0), under a config
            // of 1.0, gives floor(12.5) = 12.
            if (!playerIn.m_6144_())
            {
                //only show enchant cost
                playerIn.m_5661_(Component.m_237113_("|Enchant cost: "
                        + enchantLevelCost+ " for "
                        + entity.m_7755_().getString() + "'s " + item.m_41611_().getString() + "|"), true);
            }
            else
            {
                Random random = new Random();

                //check if player can afford the cost of enchant

                if (playerIn.f_36078_ >= enchantLevelCost || playerIn.m_7500_())
                {
                    // m_7500_ lets the player enchant without paying; otherwise the negated cost
                    // goes to m_6749_, and if f_36078_ then ends below zero, it, f_36080_ and
                    // f_36079_ are all reset to zero.
                    if (!playerIn.m_7500_())
                    {
                        playerIn.m_6749_(-enchantLevelCost);
                        if (playerIn.f_36078_ < 0)
                        {
                            playerIn.f_36078_ = 0;
                            playerIn.f_36080_ = 0.0F;
                            playerIn.f_36079_ = 0;
                        }
                    }
                    // The cost was already computed from this list, so the 1.05 surcharge reflects
                    // the stack's state before it is cleared here.
                    item.m_41785_().clear();


                    playerIn.m_5661_(Component.m_237113_("|Enchants obtained for "
                            + entity.m_7755_().getString() + "'s " + item.m_41611_().getString() + "|").m_130940_(ChatFormatting.UNDERLINE), false);

                    // Runs getAmountOfEnchants times but applies one only while candidates remain;
                    // each pick is removed and its incompatible ones pruned, so nothing repeats
                    // and fewer than the tier count may be applied.
                    for (int i = 0; i < getAmountOfEnchants(); i++)
                    {
                        if (!possibleEnchants.isEmpty())
                        {
                            int listIndex = random.nextInt(0, possibleEnchants.size());
                            EnchantmentInstance enchant = possibleEnchants.get(listIndex);
                            item.m_41663_(enchant.f_44947_, enchant.f_44948_);
                            possibleEnchants.remove(listIndex);
                            MutableComponent text = Component.m_237113_(enchant.f_44947_.m_44700_(enchant.f_44948_)
                                    .getString());
                            text.m_6270_(text.m_7383_().m_131148_(TextColor.m_131268_("#ff0000")));

                            //removes all enchants that are incompatible with the obtained enchant so that None of the incompatible enchants are selected as the building enchants keep looping
                            EnchantmentHelper.m_44862_(possibleEnchants, enchant);

                            playerIn.m_5661_(text, false);
                        }
                    }

                    // Reached only on a successful enchant; a player who cannot pay falls through
                    // to PASS with no message.
                    stack.m_41774_(1);



                    return InteractionResult.SUCCESS;
                }
            }

        return InteractionResult.PASS;
    }

    /**
     * Base values are zero; each tier subclass overrides these three with its own cap, count and
     * cost.
     */
    protected  int getLevelCap(){
        return 0;
    }

    protected  int getAmountOfEnchants(){
        return 0;
    }
    protected  int getEnchantCost(){
        return 0;
    }

    protected double experienceCostMultipliers(LivingEntity entity) {
        if(isAffectedByMultiplier()){

        if(costMultipliersBasedOnType.containsKey(entity.m_6095_())){
            return costMultipliersBasedOnType.get(entity.m_6095_());
        }

        return 1.0;
        }
        else{
            return 1.0;
        }
    }
    protected boolean isAffectedByMultiplier(){
        return true;
    }
    protected double costMultiplierIfItemIsEnchanted(ItemStack item) {

        if (item.m_41785_().isEmpty()){
            return 1.0;
        }
        return 1.05;
    }

    protected EntityType<?>[] getBlackListedEntities(){
        return new EntityType[]{};
    }
}
