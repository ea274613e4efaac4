// Stand-in for MI Alliance's com.mialliance.entities.RenderPlane: the renderer of the plane mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderPlane extends MobRenderer<EntityPlane, EntityModel<EntityPlane>> {
    public RenderPlane(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityPlane>() {}, 0.5F);
    }
}
