// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.AbstractSkullBlock: a head block of some skull type.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractSkullBlock extends BaseEntityBlock {
    private final SkullBlock.Type type;

    public AbstractSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
        super(properties);
        this.type = type;
    }

    // Skull block entities (owner profile, animation) are not stood in: a placed head holds only its state.
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return null;
    }

    public SkullBlock.Type m_48754_() {
        return this.type;
    }
}
