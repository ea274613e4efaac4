/*
 * Restricts links to other StandardPatrolBlockEntity positions and keeps the block's LINKED
 * property in step with the link. On the server, setDestination sets LINKED true when the target
 * qualifies. Every 100 ticks the server tick clears the destination and sets LINKED false if the
 * target no longer holds such a block entity.
 */
package net.Bellero.minfluence.block.blockentity;

import net.Bellero.minfluence.block.StandardPatrolBlock;
import net.Bellero.minfluence.registries.Minfluence_BlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class StandardPatrolBlockEntity extends AbstractPatrolBlockEntity {

    public StandardPatrolBlockEntity(BlockPos pPos, BlockState pBlockState){
        super(Minfluence_BlockEntities.STANDARD_PATROL_BLOCKENTITY.get(), pPos, pBlockState);
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, StandardPatrolBlockEntity pBlockEntity) {
        // The base tick runs first, so units are still redirected in the same tick an invalid
        // destination is about to be cleared.
        AbstractPatrolBlockEntity.tick(pLevel, pPos, pState, pBlockEntity);

        //unlink the block when its destination is invalid.
        //checks every 5 seconds.
        if (!pLevel.m_5776_() && pLevel.m_46467_() % 100 == 0 && pBlockEntity.destinationPos != null
                && !(pLevel.m_7702_(pBlockEntity.destinationPos) instanceof StandardPatrolBlockEntity)){
            // The field is cleared directly, without the notifying setDestination; only the LINKED
            // state change below goes through the level, guarded by the block check.
            pBlockEntity.destinationPos = null;
            BlockState state = pLevel.m_8055_(pBlockEntity.m_58899_());

            if (state.m_60734_() instanceof StandardPatrolBlock) {
                BlockState newstate = state.m_61124_(StandardPatrolBlock.LINKED, false);
                pLevel.m_7731_(pBlockEntity.m_58899_(), newstate, 3);
            }
        }


    }

    @Override
    public void setDestination(BlockPos pos, Level level){
        // Nothing happens on the client, with a null level, or when pos holds no
        // StandardPatrolBlockEntity, and the caller gets no signal of which case occurred.
        if (level != null && !level.m_5776_())
        if (level.m_7702_(pos) instanceof StandardPatrolBlockEntity) {
            BlockState state = level.m_8055_(this.m_58899_());
            if (state.m_61138_(StandardPatrolBlock.LINKED)) {
                level.m_7731_(this.m_58899_(), state.m_61124_(StandardPatrolBlock.LINKED, true), 3);
            }
            super.setDestination(pos, level);
        }
    }
}
