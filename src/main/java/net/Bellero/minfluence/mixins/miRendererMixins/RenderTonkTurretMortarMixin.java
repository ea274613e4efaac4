/*
 * Hooks the end of the RenderTonkTurretMortar constructor so each new renderer passes a
 * ModelMiVanityHead, built from itself and context.m_174027_(), to its own m_115326_.
 */
package net.Bellero.minfluence.mixins.miRendererMixins;

import com.mialliance.entities.RenderTonkTurretMortar;

import net.Bellero.minfluence.renderStuff_RENAME_LATER_PLEASE.ModelMiVanityHead;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderTonkTurretMortar.class)
public class RenderTonkTurretMortarMixin {

    /**
     * Injecting at RETURN means the constructor body has already run, so the renderer is fully set
     * up before anything is handed to m_115326_.
     */
    @Inject(method = "<init>",  at = @At("RETURN"))
    public void addCustomRender(EntityRendererProvider.Context context, CallbackInfo ci){
        RenderTonkTurretMortar self = (RenderTonkTurretMortar)(Object)this;
        self.m_115326_(new ModelMiVanityHead<>(self, context.m_174027_()));
    }
}
