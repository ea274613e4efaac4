/*
 * Builds the list of enchantments the activated items may draw from: every entry of
 * BuiltInRegistries.f_256876_ that passes the treasure, m_6592_ and canApplyAtEnchantingTable
 * filters. Each is paired with the highest level whose m_6183_ threshold the given level power
 * meets. The debug variant applies the same filters and yields the same list while printing each
 * step to standard output.
 */
package net.Bellero.minfluence.item.custom.miEnchantEquips;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class MinfluenceMiEnchantHelper
{
    public static List<EnchantmentInstance> getPossibleEnchants(ItemStack pStack, int pLevel, boolean allowTreasure)
    {
        // A fresh mutable list is returned on each call; callers remove from it while drawing.
        List<EnchantmentInstance> list = Lists.newArrayList();
        Iterator<Enchantment> enchantmentIterator = BuiltInRegistries.f_256876_.iterator();

        while (enchantmentIterator.hasNext())
        {
            Enchantment enchantment = enchantmentIterator.next();
            // && binds before ||, so the skip fires for treasure enchantments when allowTreasure
            // is false, or for any enchantment failing m_6592_ or canApplyAtEnchantingTable.
            if (enchantment.m_6591_() && !allowTreasure || !enchantment.m_6592_() || !enchantment.canApplyAtEnchantingTable(pStack))
            {
                continue;
            }

            // highest level of this enchantment that the level power allows
            for(int i = enchantment.m_6586_(); i > enchantment.m_44702_() - 1; --i)
            {
                // Walks i from m_6586_ down to m_44702_ inclusive and keeps the first match: with
                // m_6586_ 3, m_44702_ 1, m_6183_ giving 21, 11, 1 and pLevel 15, i=3 fails and
                // (enchantment, 2) is added. If even the lowest level fails, nothing is added, so
                // each enchantment appears at most once.
                if (pLevel >= enchantment.m_6183_(i))
                {
                    list.add(new EnchantmentInstance(enchantment, i));
                    break;
                }

            }
        }
        return list;
    }


    public static List<EnchantmentInstance> getPossibleEnchantsDebugEdition(ItemStack pStack, int pLevel, boolean allowTreasure)
    {
        List<EnchantmentInstance> list = Lists.newArrayList();
        Iterator<Enchantment> enchantmentIterator = BuiltInRegistries.f_256876_.iterator();

        // Prints a PASS or FAIL line for each filter in the order the checks run, with a blank
        // line before each enchantment; one failing m_6592_ gets no further lines.
        System.out.println("LEVEL POWER:" + pLevel);
        while (enchantmentIterator.hasNext())
        {
            Enchantment enchantment = enchantmentIterator.next();
            System.out.println(" ");


            System.out.println("ENCHANT NAME_START: " + enchantment.m_44704_());

            if(enchantment.m_6591_() && !allowTreasure){
                System.out.println("ENCHANT NAME_FAIL_TREASUREONLY: " + enchantment.m_44704_());
            }
            if(enchantment.m_6591_() && !allowTreasure){
                continue;
            }

            System.out.println("ENCHANT NAME_PASS_TREASUREONLY: " + enchantment.m_44704_());

            if(!enchantment.m_6592_()){
                System.out.println("ENCHANT NAME_FAIL_DISCOVERABLE: " + enchantment.m_44704_());
            }
            if(enchantment.m_6592_()){
                System.out.println("ENCHANT NAME_PASS_DISCOVERABLE: " + enchantment.m_44704_());
                if(!enchantment.canApplyAtEnchantingTable(pStack)){
                    System.out.println("ENCHANT NAME_FAIL_ENCHANT: " + enchantment.m_44704_());
                }
                if(enchantment.canApplyAtEnchantingTable(pStack)){
                    System.out.println("ENCHANT NAME_PASS_ENCHANT: " + enchantment.m_44704_());

                    for(int i =  enchantment.m_6586_(); i > enchantment.m_44702_() - 1; --i)
                    {

                        if (pLevel >= enchantment.m_6183_(i))
                        {
                            list.add(new EnchantmentInstance(enchantment, i));
                            break;
                        }

                    }
                }
            }
        }
        return list;
    }

}
