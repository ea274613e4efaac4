// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Blocks: only the blocks in use (air is what an empty
// position holds).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * A plain Block, unlike the game's AirBlock.
     */
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_()); // AIR
    public static final Block f_50752_ = new Block(BlockBehaviour.Properties.m_284310_()); // BEDROCK
}
