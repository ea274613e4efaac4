/*
 * Attaches a ModelMiVanityHead to each RenderBombimi when that renderer is constructed.
 */
package net.Bellero.minfluence.mixins.miRendererMixins;

import com.mialliance.entities.RenderBombimi;

import net.Bellero.minfluence.renderStuff_RENAME_LATER_PLEASE.ModelMiVanityHead;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderBombimi.class)
public class RenderBombmiMixin {
        /**
         * Injected at RETURN, so the original RenderBombimi constructor has fully run before the
         * extra object is added.
         */
        @Inject(method = "<init>", at = @At("RETURN"))
        public void addCustomRender(EntityRendererProvider.Context context, CallbackInfo ci) {
                // The cast is routed through Object because Java rejects a direct cast between
                // these unrelated classes.
                RenderBombimi self = (RenderBombimi)(Object)this;
                self.m_115326_(new ModelMiVanityHead<>((RenderLayerParent) self, context.m_174027_()));
        }

}
