// Stand-in for Minecraft 1.20.1's net.minecraft.core.registries.BuiltInRegistries: the item, entity type, enchantment
// and creative tab registries (Forge's registries of the same kind fill these).
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class BuiltInRegistries {
    /**
     * Unknown ids give null here; Minecraft's item registry gives air.
     */
    public static final Registry<Item> f_257033_ = new MappedRegistry<>(Registries.f_256913_);
    public static final Registry<EntityType<?>> f_256780_ = new MappedRegistry<>(Registries.f_256939_);
    public static final Registry<Enchantment> f_256876_ = new MappedRegistry<>(Registries.f_256762_);
    public static final Registry<CreativeModeTab> f_279662_ = new MappedRegistry<>(Registries.f_279569_);

    static {
        Items.bootstrap();
        Enchantments.bootstrap();
    }
}
