// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.enchantment.EnchantmentCategory: which items an
// enchantment fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    ARMOR(item -> item instanceof ArmorItem),
    ARMOR_FEET(item -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.FEET),
    ARMOR_LEGS(item -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.LEGS),
    ARMOR_CHEST(item -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.CHEST),
    ARMOR_HEAD(item -> item instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.HEAD),
    WEAPON(item -> item instanceof SwordItem),
    BREAKABLE(item -> item.getMaxDamage() > 0),
    /**
     * Only armor; the game also counts Equipable items and items of Equipable blocks, such as
     * carved pumpkins.
     */
    WEARABLE(item -> item instanceof ArmorItem);

    private final Predicate<Item> canEnchant;

    EnchantmentCategory(Predicate<Item> canEnchant) { this.canEnchant = canEnchant; }

    public boolean m_7454_(Item item) { return canEnchant.test(item); }
}
