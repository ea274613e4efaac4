/*
 * Defines a block with a boolean LINKED state property, false by default, whose block entity is a
 * StandardPatrolBlockEntity. When a living entity places it, that entity's UUID is stored in the
 * new block entity as its placer. Ticks for its own block entity type are routed to
 * StandardPatrolBlockEntity.tick. StandardPatrolBlockEntity sets LINKED when a destination is set
 * or turns out to be invalid.
 */
package net.Bellero.minfluence.block;

import javax.annotation.Nullable;

import net.Bellero.minfluence.block.blockentity.StandardPatrolBlockEntity;
import net.Bellero.minfluence.registries.Minfluence_BlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StandardPatrolBlock extends BaseEntityBlock{

    /**
     * Serialised under the name "islinked"; StandardPatrolBlockEntity sets it true on a successful
     * link and back to false when the destination no longer holds a StandardPatrolBlockEntity.
     */
    public static final BooleanProperty LINKED = BooleanProperty.m_61465_("islinked");

    public StandardPatrolBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state starts with LINKED false, so a freshly placed block reads as unlinked
        // until setDestination succeeds.
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(LINKED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // LINKED must be added to the state definition here; otherwise the constructor and
        // StandardPatrolBlockEntity could not set it on a state.
        pBuilder.m_61104_(LINKED);
        super.m_7926_(pBuilder);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new StandardPatrolBlockEntity(pPos, pState);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer,
                        ItemStack pStack) {
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
        // The placer is null when nothing living placed the block, and the instanceof test skips a
        // missing or foreign block entity at pPos. The stored UUID is what the base tick compares
        // with each unit's owner and what particle compares with the local player.
        if (pPlacer != null && pLevel.m_7702_(pPos) instanceof StandardPatrolBlockEntity blockEntity) {
            blockEntity.setPlayerPlacer(pPlacer.m_20148_());
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState,
                                                                  BlockEntityType<T> pBlockEntityType) {
        // The ticker is bound to STANDARD_PATROL_BLOCKENTITY, and the lambda casts to
        // StandardPatrolBlockEntity so that the subclass tick runs, including its unlink check,
        // not just the base tick.
        return m_152132_(
                pBlockEntityType,
                Minfluence_BlockEntities.STANDARD_PATROL_BLOCKENTITY.get(),
                (level, pos, state, blockEntity) -> StandardPatrolBlockEntity.tick(level, pos, state, (StandardPatrolBlockEntity) blockEntity));
    }

}
