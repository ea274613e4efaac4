// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.enchantment.EnchantmentHelper: enchantment NBT and the
// compatibility filter.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static CompoundTag storeEnchantment(ResourceLocation id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(id));
        tag.m_128376_("lvl", (short) level);
        return tag;
    }

    /** The stack's enchantments and their levels, read from its "Enchantments" tag. */
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        ListTag list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            // Levels are used unclamped and a malformed id throws; the game clamps levels to
            // 0..255 and skips ids it cannot parse.
            Enchantment e = BuiltInRegistries.f_256876_.m_7745_(new ResourceLocation(tag.m_128461_("id")));
            if (e != null) map.put(e, (int) tag.m_128448_("lvl"));
        }
        return map;
    }

    public static void m_44862_(List<EnchantmentInstance> list, EnchantmentInstance data) {
        list.removeIf(other -> !data.f_44947_.m_44695_(other.f_44947_));
    }
}
