// Stand-in for MI Alliance's com.mialliance.entities.RenderGoob: the renderer of the goob mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderGoob extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderGoob(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }
}
