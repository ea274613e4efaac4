// Stand-in for MI Alliance's com.mialliance.entities.RenderTracker: the renderer of the tracker mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderTracker extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderTracker(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }
}
