/*
 * Overrides the Mi-versus-player hostility answer. Untamed entities treat players as enemies, and
 * tamed ones spare their owner, or spare everyone when getOwner is null. On the server, the
 * owner's aggression map then marks a player as an enemy for WAR and an ally for PEACE. That map
 * is cached per entity and refreshed from SavedDeclarationData when it is absent or at least 40
 * ticks old.
 */
package net.Bellero.minfluence.mixins.declarationBlockReworkMixins;

import com.mialliance.entities.EntityTrain;

import java.util.HashMap;
import java.util.UUID;

import net.Bellero.minfluence.savedData.Aggression;
import net.Bellero.minfluence.savedData.SavedDeclarationData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityTrain.class)
public abstract class DeclarationBlockReworkMixin extends Monster {

    @Unique
    private HashMap<UUID, Aggression> aggressionHashMap;
    @Unique
    private int previousCheckTime = 0;

    @Shadow
    public abstract UUID getOwnerUUID();

    @Shadow
    public abstract LivingEntity getOwner();

    @Shadow
    public abstract boolean isTame();

    protected DeclarationBlockReworkMixin(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method="CheckPlayerHostility", at=@At(value = "INVOKE"), remap = false, cancellable = true)
    public void customHostilitiesCheck(Player player, CallbackInfoReturnable<Boolean> ci) {
        // These branches run on both sides and set a value without returning. The server block
        // below still runs, so a WAR or PEACE entry for this player replaces their result.
        if (!this.isTame()) {ci.setReturnValue(true); ci.cancel(); }
        else if (this.getOwner() == player) {ci.setReturnValue(false); ci.cancel(); }
        else if (this.getOwner() == null) {ci.setReturnValue(false); ci.cancel(); }
        if (!this.m_9236_().f_46443_) {
            ServerLevel serverLevel = (ServerLevel)this.m_9236_();
            if (this.getOwnerUUID() != null) {
                //fetches data from saveddata every 40 ticks, or 2 seconds, and when there is no target map
                if (aggressionHashMap == null || f_19797_ - previousCheckTime >= 40)
                { aggressionHashMap = SavedDeclarationData.get(serverLevel, this.getOwnerUUID()).getAggressionMap(); previousCheckTime = f_19797_; }

                // The map is keyed by the player's m_20148_ UUID. With no entry, or a stance other
                // than WAR or PEACE, the player keeps whatever the branches above set. If none of
                // those branches matched, the original method's result stands.
                if (!aggressionHashMap.isEmpty() && aggressionHashMap.containsKey(player.m_20148_()))
                {
                    if (aggressionHashMap.get(player.m_20148_()) == Aggression.WAR) { ci.setReturnValue(true); ci.cancel(); }
                    else if (aggressionHashMap.get(player.m_20148_()) == Aggression.PEACE) { ci.setReturnValue(false); ci.cancel(); }
                }
            }
        }
    }
}
