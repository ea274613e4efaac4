/*
 * Runs at the start of each server tick of a colony core. When the config turns off that kind of
 * colony, it calls level.m_46961_ with false on the core's own position. Tubian cores follow
 * PLAYER_COLONIES, and all other cores follow ALLIANCE_COLONIES.
 */
package net.Bellero.minfluence.mixins.colonyDestroyMixin;

import com.mialliance.block.ModTileEntities;
import com.mialliance.block.TileEntityCore;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TileEntityCore.class)
public abstract class ColonyDestroyMixin extends BlockEntity {

    public ColonyDestroyMixin(BlockPos pos, BlockState blockState) {
        super((BlockEntityType<?>) ModTileEntities.CORE.get(), pos, blockState);
    }

    /**
     * The callback is never cancelled, so the core's own tick body still runs after this check.
     */
    @Inject(method = "serverTick", at = @At(value = "HEAD"), remap = false)
    private static void serverTick(Level level, BlockPos pos, BlockState state, TileEntityCore core, CallbackInfo ci) {
        // When level.f_46443_ is true, nothing is done.
        if (!level.f_46443_) {
            // The config is read on every tick, so re-enabling a setting stops the calls from the
            // next tick on.
            if (core.isTubian()) {
                if (!MinfluenceConfigs.PLAYER_COLONIES.get())
                    level.m_46961_(core.m_58899_(),false);
            }
            else if (!MinfluenceConfigs.ALLIANCE_COLONIES.get())
                level.m_46961_(core.m_58899_(),false);
        }
    }
}
