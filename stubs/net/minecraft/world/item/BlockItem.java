// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.BlockItem: the item of a block; used on a block it places
// its block on top and calls the block's setPlacedBy.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    public Block m_40614_() { return block; }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // Places above the clicked block even if occupied; Minecraft places against the clicked
        // face.
        BlockPos pos = context.m_8083_().m_7494_();
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        level.placeBlock(pos, block.m_49966_(), player, stack);
        if (player == null || !player.m_7500_()) stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public String getDescriptionId() { return super.getDescriptionId().replaceFirst("^item\\.", "block."); }
}
