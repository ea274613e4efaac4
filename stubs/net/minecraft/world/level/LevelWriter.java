// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.LevelWriter: setting and destroying blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_46961_(BlockPos pos, boolean dropBlock);
}
