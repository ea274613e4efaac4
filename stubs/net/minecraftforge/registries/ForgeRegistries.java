// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistries: the registries mods fill.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    // host: every registry, in the order Forge fires their RegisterEvents (the game's registry order)
    public static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", null);
    public static final IForgeRegistry<Block> BLOCKS = make("block", null);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type", BuiltInRegistries.f_256780_);
    public static final IForgeRegistry<Item> ITEMS = make("item", BuiltInRegistries.f_257033_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type", null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu", null);

    private static <V> ForgeRegistry<V> make(String name, Registry<V> vanilla) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation("minecraft", name), vanilla);
        ALL.add(registry);
        return registry;
    }

    /** Host: the registry of a game registry key (Forge's own one of that name, else the game's, e.g. creative tabs). */
    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        ResourceLocation name = key.m_135782_();
        for (ForgeRegistry<?> r : ALL) if (r.getRegistryName().equals(name)) return (IForgeRegistry<V>) r;
        Registry<V> vanilla = name.equals(new ResourceLocation("minecraft", "creative_mode_tab"))
                ? (Registry<V>) (Registry<?>) BuiltInRegistries.f_279662_ : null;
        return make(name.m_135815_(), vanilla);
    }
}
