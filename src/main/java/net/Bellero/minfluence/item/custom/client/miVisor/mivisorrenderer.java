/*
 * Renders mivisor items through GeckoLib using an mivisormodel built in the constructor.
 */
package net.Bellero.minfluence.item.custom.client.miVisor;

import net.Bellero.minfluence.item.custom.vanityItems.mivisor;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class mivisorrenderer extends GeoItemRenderer<mivisor> {
    public mivisorrenderer() {
        super(new mivisormodel());
    }
    /**
     * Passes every argument unchanged to GeckoLib's own getRenderType, so this override leaves the
     * result exactly as the default would give it.
     */
    @Override
    public RenderType getRenderType(mivisor animatable, ResourceLocation texture,
                                    @Nullable MultiBufferSource bufferSource, float partialTick
                                    ){


        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }
}
