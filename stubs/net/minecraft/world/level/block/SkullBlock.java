// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.SkullBlock: a head block and the skull types.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No ROTATION state, unlike the game's.
 */
public class SkullBlock extends AbstractSkullBlock {
    public SkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }

    public interface Type {
    }

    public enum Types implements SkullBlock.Type {
        SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, PIGLIN, DRAGON
    }
}
