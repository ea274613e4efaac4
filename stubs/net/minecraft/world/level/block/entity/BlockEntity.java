// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.entity.BlockEntity (with Forge's onLoad): data kept
// at a block position of a level.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        // Keeps pos as given, where the game stores pos.immutable().
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    /** The block entity's own data (saveAdditional) in a new tag, as the game's saveWithoutMetadata. */
    public final CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    /**
     * Does nothing here; the game marks the level's chunk as changed and updates neighbours'
     * output signal.
     */
    public void m_6596_() {
    }

    public BlockEntityType<?> m_58903_() { return this.type; }

    public BlockPos m_58899_() { return this.f_58858_; }

    public BlockState m_58900_() { return this.blockState; }

    public void setBlockState(BlockState state) { this.blockState = state; }

    public boolean m_58901_() { return this.f_58859_; }

    public void m_7651_() { this.f_58859_ = true; }

    public void onLoad() {
    }
}
