package net.Bellero.minfluence.item.custom.client.miVisor;

import net.Bellero.minfluence.item.custom.vanityItems.mivisor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class mivisormodel extends GeoModel<mivisor> {


    /**
     * All three locations are fixed under the minfluence namespace and are shared by every
     * mivisor. The paths must match the asset files exactly.
     */
    private final ResourceLocation model = new ResourceLocation("minfluence", "geo/mivisor.geo.json");
    private final ResourceLocation texture = new ResourceLocation("minfluence", "textures/item/vanities/vanitydisplay/mivisor.png");
    private final ResourceLocation animations = new ResourceLocation("minfluence", "animations/mivisor.animation.json");
    /**
     * Returns the resource path (ex: modid:geo/my_model.json) for this model
     */
    @Override
    public ResourceLocation getModelResource(mivisor animatable) {
        return model;
    }

    /**
     * Returns the resource path (ex: modid:textures/entity/iron_golem.png) for this model
     */
    @Override
    public ResourceLocation getTextureResource(mivisor animatable) {
        return texture;
    }

    /**
     * Returns the resource path (ex: modid:animations/iron_golem.json) for this model
     */
    @Override
    public ResourceLocation getAnimationResource(mivisor animatable) {
        return animations;
    }
    @Override
    public RenderType getRenderType(mivisor animatable, ResourceLocation texture

    ){

        // The animatable is ignored. Every mivisor gets RenderType.m_110473_ built from the
        // texture it is handed.
        return RenderType.m_110473_(texture);
    }
}
