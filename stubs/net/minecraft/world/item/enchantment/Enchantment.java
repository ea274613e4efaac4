// Stand-in for Minecraft 1.20.1's (Forge-patched) net.minecraft.world.item.enchantment.Enchantment: level range,
// minimum cost per level, category, treasure/curse flags and compatibility.
package net.minecraft.world.item.enchantment;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public final EnchantmentCategory f_44672_;

    protected Enchantment(EnchantmentCategory category) { this.f_44672_ = category; }

    public int m_44702_() { return 1; }

    public int m_6586_() { return 1; }

    /**
     * No maximum cost exists here; the game's enchanting table also uses one, by default this
     * minimum plus 5.
     */
    public int m_6183_(int level) { return 1 + level * 10; }

    public boolean m_6591_() { return false; }

    public boolean m_6589_() { return false; }

    public boolean m_6592_() { return true; }

    protected boolean m_5975_(Enchantment other) { return this != other; }

    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }

    /** Forge: whether an enchanting table may put this on the stack (the stack's item fits the category). */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return f_44672_.m_7454_(stack.m_41720_()); }

    public String m_44704_() {
        ResourceLocation id = BuiltInRegistries.f_256876_.m_7981_(this);
        // Unregistered gives "enchantment.unregistered"; the game gives
        // "enchantment.unregistered_sadface".
        return id == null ? "enchantment.unregistered" : "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component m_44700_(int level) {
        MutableComponent name = Component.m_237115_(m_44704_()).m_130940_(m_6589_() ? ChatFormatting.RED : ChatFormatting.GRAY);
        if (level != 1 || m_6586_() != 1)
            name.m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("enchantment.level." + level));
        return name;
    }

    @Override
    public String toString() { return m_44704_(); }
}
