/*
 * Limits how long non-guardian EntityRelicoid instances live. Each one counts down a per-entity
 * tick timer and calls m_142687_ with RemovalReason.DISCARDED once the timer reaches zero. The
 * timer is stored in save data, so a reload resumes it. A config switch can also turn off block
 * destruction.
 */
package net.Bellero.minfluence.mixins.relicoidDespawnMixin;

import com.mialliance.entities.EntityAbstractLegacy;
import com.mialliance.entities.EntityRelicoid;

import net.Bellero.minfluence.MinfluenceConfigs;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityRelicoid.class)
public abstract class RelicoidDespawnMixin extends EntityAbstractLegacy {

    @Shadow boolean isGuardian;

    protected RelicoidDespawnMixin(EntityType<? extends EntityRelicoid> entityType, Level level) {
        super(entityType, level);
    }


    /**
     * Starts at the configured lifespan when the entity is constructed; a saved value replaces it
     * in loadLifeSpan.
     */
    @Unique
    int despawnTimer = MinfluenceConfigs.RELICOID_LIFESPAN.get();


    @Inject(method = "tick", at = @At("HEAD"))
    public void tick(CallbackInfo ci) {

        // The lifespan config is read afresh every tick, so setting it to 0 halts every countdown;
        // guardians never count down. With a lifespan of 100, the timer reaches 0 on the hundredth
        // counted tick.
        if (!this.m_9236_().m_5776_() && !this.isGuardian && (MinfluenceConfigs.RELICOID_LIFESPAN.get() != 0)) {
            despawnTimer--;
            if (despawnTimer <= 0)
            {
                m_142687_(Entity.RemovalReason.DISCARDED);
            }

        }

    }

    @Inject(method = "canDestroy", at = @At(value = "INVOKE"), remap = false, cancellable = true)
    public void canDestroyBlocks(BlockPos pos,  CallbackInfoReturnable<Boolean> ci)
    {
        // While the switch is off, canDestroy reports false and its own result is not used; while
        // it is on, nothing changes.
        if (!MinfluenceConfigs.RELICOID_BLOCKBREAKING.get()) {
            ci.setReturnValue(false);
        }
    }



    @Inject(method = "addAdditionalSaveData", at = @At("HEAD"))
    public void saveLifeSpan(CompoundTag tag, CallbackInfo ci) {
        tag.m_128405_("lifespan", despawnTimer);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    public void loadLifeSpan(CompoundTag tag, CallbackInfo ci) {
        // A tag without a "lifespan" entry leaves the timer at the configured starting value.
        if (tag.m_128441_("lifespan")) {
            despawnTimer = tag.m_128451_("lifespan");
        }
    }
}
