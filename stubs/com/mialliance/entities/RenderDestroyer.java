// Stand-in for MI Alliance's com.mialliance.entities.RenderDestroyer: the renderer of the destroyer mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderDestroyer extends MobRenderer<EntityDestroyer, EntityModel<EntityDestroyer>> {
    public RenderDestroyer(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityDestroyer>() {}, 0.5F);
    }
}
