// Stand-in for Forge 1.20.1's net.minecraftforge.registries.ForgeRegistries: the registries mods fill.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.MappedRegistry;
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
    /**
     * Blocks, sounds, block entity and menu types get a registry apart from the game's here; in
     * Forge these share the game's registry.
     */
    public static final IForgeRegistry<Block> BLOCKS = make("block", null);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type", BuiltInRegistries.f_256780_);
    public static final IForgeRegistry<Item> ITEMS = make("item", BuiltInRegistries.f_257033_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type", null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu", null);

    // the game's creative tab registry, filled through DeferredRegister.create(ResourceKey, ...): its RegisterEvent fires too
    static {
        make("creative_mode_tab", BuiltInRegistries.f_279662_);
    }

    // over the game's registry of that kind, or else a registry of its own
    @SuppressWarnings("unchecked")
    private static <V> ForgeRegistry<V> make(String name, @Nullable Registry<V> vanilla) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistry<V> registry = new ForgeRegistry<>(id, vanilla != null ? (MappedRegistry<V>) vanilla : new MappedRegistry<>(ResourceKey.m_135788_(id)));
        ALL.add(registry);
        return registry;
    }

    /** Host: the registry of a game registry key (Forge's own one of that name, or the game's, e.g. creative tabs). */
    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        for (ForgeRegistry<?> r : ALL) if (r.getRegistryName().equals(key.m_135782_())) return (IForgeRegistry<V>) r;
        throw new IllegalArgumentException("No registry " + key.m_135782_());
    }
}
