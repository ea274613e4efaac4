// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.enchantment.Enchantments: a few ordinary vanilla
// enchantments with their real level ranges, minimum costs, categories and incompatibilities, registered in order.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    static {
        register("protection", new Vanilla(EnchantmentCategory.ARMOR, 4, 1, 11, "protection"));
        register("fire_protection", new Vanilla(EnchantmentCategory.ARMOR, 4, 10, 8, "protection"));
        register("blast_protection", new Vanilla(EnchantmentCategory.ARMOR, 4, 5, 8, "protection"));
        register("projectile_protection", new Vanilla(EnchantmentCategory.ARMOR, 4, 3, 6, "protection"));
        register("respiration", new Vanilla(EnchantmentCategory.ARMOR_HEAD, 3, 10, 10, null));
        register("aqua_affinity", new Vanilla(EnchantmentCategory.ARMOR_HEAD, 1, 1, 0, null));
        register("thorns", new Vanilla(EnchantmentCategory.ARMOR_CHEST, 3, 10, 20, null));
        register("binding_curse", new Vanilla(EnchantmentCategory.WEARABLE, 1, 25, 0, null).treasureCurse());
        register("sharpness", new Vanilla(EnchantmentCategory.WEAPON, 5, 1, 11, "damage"));
        register("smite", new Vanilla(EnchantmentCategory.WEAPON, 5, 5, 8, "damage"));
        register("bane_of_arthropods", new Vanilla(EnchantmentCategory.WEAPON, 5, 5, 8, "damage"));
        register("knockback", new Vanilla(EnchantmentCategory.WEAPON, 2, 5, 20, null));
        register("fire_aspect", new Vanilla(EnchantmentCategory.WEAPON, 2, 10, 20, null));
        register("looting", new Vanilla(EnchantmentCategory.WEAPON, 3, 15, 9, null));
        register("sweeping", new Vanilla(EnchantmentCategory.WEAPON, 3, 5, 9, null));
        register("unbreaking", new Vanilla(EnchantmentCategory.BREAKABLE, 3, 5, 8, null));
    }
    public static final Enchantment MENDING = register("mending", new Vanilla(EnchantmentCategory.BREAKABLE, 1, 25, 25, null).treasure());

    public static void bootstrap() {}

    private static Enchantment register(String name, Enchantment enchantment) {
        ((MappedRegistry<Enchantment>) BuiltInRegistries.f_256876_).register(new ResourceLocation("minecraft", name), enchantment);
        return enchantment;
    }

    /** A vanilla enchantment: levels 1..maxLevel, minimum cost base + (level - 1) * perLevel; enchantments of the
     *  same exclusive group (the damage kinds, the protection kinds) do not go together. */
    private static final class Vanilla extends Enchantment {
        private final int maxLevel, base, perLevel;
        private final String group;
        private boolean treasure, curse;

        Vanilla(EnchantmentCategory category, int maxLevel, int base, int perLevel, String group) {
            super(category);
            this.maxLevel = maxLevel;
            this.base = base;
            this.perLevel = perLevel;
            this.group = group;
        }

        Vanilla treasure() {
            treasure = true;
            return this;
        }

        Vanilla treasureCurse() {
            curse = true;
            return treasure();
        }

        @Override
        public int m_6586_() { return maxLevel; }

        @Override
        public int m_6183_(int level) { return base + (level - 1) * perLevel; }

        @Override
        public boolean m_6591_() { return treasure; }

        @Override
        public boolean m_6589_() { return curse; }

        @Override
        protected boolean m_5975_(Enchantment other) {
            return super.m_5975_(other) && (group == null || !(other instanceof Vanilla v && group.equals(v.group)));
        }
    }
}
