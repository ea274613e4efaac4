/*
 * Replaces the Mi-versus-Mi hostility answer on the server with rules based on taming, shared
 * ownership and the owner's saved declarations. A tamed and an untamed side are enemies, and two
 * untamed sides are not. For two owned sides, the owner's aggression map can force WAR to true or
 * PEACE to false. That map is cached per entity and refreshed from SavedDeclarationData.
 */
package net.Bellero.minfluence.mixins.declarationBlockReworkMixins;

import com.mialliance.entities.EntityMi;
import com.mialliance.entities.EntityTrain;

import java.util.HashMap;
import java.util.UUID;

import net.Bellero.minfluence.savedData.Aggression;
import net.Bellero.minfluence.savedData.SavedDeclarationData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityTrain.class)
public abstract class DeclarationBlockReworkMiCheckMixin extends Monster {

    /**
     * Maps another owner's UUID to this owner's stance toward them; it stays null until the first
     * lookup.
     */
    @Unique
    private HashMap<UUID, Aggression> aggressionHashMap;
    /**
     * Holds the f_19797_ value at the last refresh of the map.
     */
    @Unique
    private int previousCheckTime = 0;

    @Shadow
    public abstract UUID getOwnerUUID();

    @Shadow
    public abstract LivingEntity getOwner();

    @Shadow
    public abstract boolean isTame();

    protected DeclarationBlockReworkMiCheckMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method="CheckPlayerMiHostility", at=@At(value = "INVOKE"), remap = false, cancellable = true)
    public void customHostilitiesCheck(EntityMi mi, CallbackInfoReturnable<Boolean> ci) {
        if (!this.m_9236_().f_46443_) {
            //If one is tame and the other isnt, one must be the enemy
            if (mi.isTame() != this.isTame()) {ci.setReturnValue(true); ci.cancel(); }
            else if (!this.isTame()) {ci.setReturnValue(false); ci.cancel(); }
            else {
                UUID ownerUUIDofTarget = mi.getOwnerUUID();
                ServerLevel serverLevel = (ServerLevel)this.m_9236_();
                // If either side has no owner UUID, no value is set and the original check
                // decides.
                if (this.getOwnerUUID() != null && ownerUUIDofTarget != null){
                    // A shared owner gives false, but the map lookup below still runs. It can
                    // replace that value if the map holds an entry for the owner's own UUID.
                    if (ownerUUIDofTarget.equals(this.getOwnerUUID())) { ci.setReturnValue(false); }

                    //fetches data from saveddata every 40 ticks, or 2 seconds, and when there is no target map
                    if (aggressionHashMap == null || f_19797_ - previousCheckTime >= 40)
                    { aggressionHashMap = SavedDeclarationData.get(serverLevel, this.getOwnerUUID()).getAggressionMap(); previousCheckTime = f_19797_; }

                    if (!aggressionHashMap.isEmpty() && aggressionHashMap.containsKey(ownerUUIDofTarget))
                    {
                        // A missing entry, or any stance other than WAR or PEACE, leaves the
                        // return value as it is.
                        if (aggressionHashMap.get(ownerUUIDofTarget) == Aggression.WAR) ci.setReturnValue(true);
                        else if (aggressionHashMap.get(ownerUUIDofTarget) == Aggression.PEACE) ci.setReturnValue(false);
                    }
                }
            }
        }
    }
}
