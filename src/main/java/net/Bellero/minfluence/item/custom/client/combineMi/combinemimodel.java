/*
 * Supplies GeckoLib with the geometry, texture and animation locations for the combinemi item, all
 * in the minfluence namespace, plus a render type built from the texture. Each location is created
 * once per model instance and returned unchanged whatever animatable is passed, so the argument is
 * ignored.
 */
package net.Bellero.minfluence.item.custom.client.combineMi;

import net.Bellero.minfluence.item.custom.vanityItems.combinemi;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class combinemimodel extends GeoModel<combinemi> {


    private final ResourceLocation model = new ResourceLocation("minfluence", "geo/combinemi.geo.json");
    private final ResourceLocation texture = new ResourceLocation("minfluence", "textures/item/vanities/vanitydisplay/combinemi.png");
    private final ResourceLocation animations = new ResourceLocation("minfluence", "animations/combinemi.animation.json");
    /**
     * Returns the resource path (ex: modid:geo/my_model.json) for this model
     */
    @Override
    public ResourceLocation getModelResource(combinemi animatable) {
        return model;
    }

    /**
     * Returns the resource path (ex: modid:textures/entity/iron_golem.png) for this model
     */
    @Override
    public ResourceLocation getTextureResource(combinemi animatable) {
        return texture;
    }

    /**
     * Returns the resource path (ex: modid:animations/iron_golem.json) for this model
     */
    @Override
    public ResourceLocation getAnimationResource(combinemi animatable) {
        return animations;
    }
    @Override
    public RenderType getRenderType(combinemi animatable, ResourceLocation texture
                                    ){

        // Builds the render type from whichever texture GeckoLib passes in, via
        // RenderType.m_110473_, rather than from the texture field above.
        return RenderType.m_110473_(texture);
    }
}
