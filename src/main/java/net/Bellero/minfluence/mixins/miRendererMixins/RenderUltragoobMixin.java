/*
 * Hooks the end of the RenderUltragoob constructor so each new renderer passes a
 * ModelMiVanityHead, built from itself and context.m_174027_(), to its own m_115326_.
 */
package net.Bellero.minfluence.mixins.miRendererMixins;

import com.mialliance.entities.RenderUltragoob;

import net.Bellero.minfluence.renderStuff_RENAME_LATER_PLEASE.ModelMiVanityHead;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderUltragoob.class)
public class RenderUltragoobMixin {
    @Inject(method = "<init>",  at = @At("RETURN"))
    public void addCustomRender(EntityRendererProvider.Context context, CallbackInfo ci){
        // The cast goes through Object because the compiler only sees this mixin class; after
        // merging, this is the RenderUltragoob being constructed.
        RenderUltragoob self = (RenderUltragoob)(Object)this;
        self.m_115326_(new ModelMiVanityHead<>(self, context.m_174027_()));
    }
}
