// Stand-in for MI Alliance's com.mialliance.entities.RenderLoon: the renderer of the loon mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderLoon extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderLoon(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }
}
