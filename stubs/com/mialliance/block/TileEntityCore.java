// Stand-in for MI Alliance's com.mialliance.block.TileEntityCore: a colony core's block entity.
package com.mialliance.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityCore extends BlockEntity {
    public TileEntityCore(BlockPos pos, BlockState state) {
        super(ModTileEntities.CORE.get(), pos, state);
    }

    // a tubian core is a player's colony; the other kind belongs to the alliance
    public boolean isTubian() {
        return m_58900_().m_60734_() == ModBlocks.TUBIAN_CORE.get();
    }

    // the colony's state is saved once a second
    public static void serverTick(Level level, BlockPos pos, BlockState state, TileEntityCore core) {
        if (level.m_46467_() % 20 == 0) core.m_6596_();
    }
}
