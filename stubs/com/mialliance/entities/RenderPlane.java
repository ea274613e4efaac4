// Stand-in for MI Alliance's com.mialliance.entities.RenderPlane: the renderer of the plane mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderPlane extends MobRenderer<EntityPlane, EntityModel<EntityPlane>> {
    public RenderPlane(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityPlane>() {}, 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityPlane entity) {
        return new ResourceLocation("mialliance", "textures/entity/plane.png");
    }
}
