// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Items: air and the few vanilla items Minfluence and the
// host use, registered under minecraft: in BuiltInRegistries' item registry.
package net.minecraft.world.item;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(ArmorItem.Type.HELMET, 2, 165, new Item.Properties()));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(ArmorItem.Type.CHESTPLATE, 6, 240, new Item.Properties()));
    public static final Item IRON_LEGGINGS = register("iron_leggings", new ArmorItem(ArmorItem.Type.LEGGINGS, 5, 225, new Item.Properties()));
    public static final Item IRON_BOOTS = register("iron_boots", new ArmorItem(ArmorItem.Type.BOOTS, 2, 195, new Item.Properties()));
    /**
     * Holds a new skull block; the game's player head places the registered standing or wall
     * heads.
     */
    public static final Item PLAYER_HEAD = register("player_head", new BlockItem(new SkullBlock(SkullBlock.Types.PLAYER, BlockBehaviour.Properties.m_284310_()), new Item.Properties()));
    public static final Item f_42663_ = register("light_blue_banner", banner());
    public static final Item f_42727_ = register("red_banner", banner());

    static {
        Item.f_41373_.put(Blocks.f_50016_, f_41852_);
    }

    public static void bootstrap() {}

    private static Item banner() {
        // Both blocks are new; the game's banners place their registered standing and wall banner
        // blocks.
        return new BannerItem(new Block(BlockBehaviour.Properties.m_284310_()), new Block(BlockBehaviour.Properties.m_284310_()), new Item.Properties().m_41487_(16));
    }

    private static Item register(String name, Item item) {
        ((MappedRegistry<Item>) BuiltInRegistries.f_257033_).register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
