// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockBehaviour: a block's default
// behaviour, its properties and the base of its states.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockBehaviour {
    /**
     * Ignores the properties, unlike the game, which copies its block settings from them.
     */
    public BlockBehaviour(BlockBehaviour.Properties properties) {
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.m_155947_() && !newState.m_60713_(state.m_60734_()))
            level.removeBlockEntity(pos);
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public static class Properties {
        public static Properties m_284310_() {
            return new Properties();
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block m_60734_() { return this.f_61112_; }

        public boolean m_60713_(Block block) { return this.f_61112_ == block; }

        public boolean m_155947_() { return this.f_61112_ instanceof EntityBlock; }
    }
}
