// Stand-in for MI Alliance's com.mialliance.entities.RenderTorpimi: the renderer of the torpimi mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderTorpimi extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderTorpimi(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }
}
