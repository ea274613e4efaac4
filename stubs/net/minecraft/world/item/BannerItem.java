// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.BannerItem: the item of a standing and a wall banner.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BannerItem extends BlockItem {
    public BannerItem(Block standingBlock, Block wallBlock, Item.Properties properties) {
        // The wall block is ignored in this stub. Minecraft's banner item places it against walls.
        super(standingBlock, properties);
    }
}
