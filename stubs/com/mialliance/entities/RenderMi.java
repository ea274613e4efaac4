// Stand-in for MI Alliance's com.mialliance.entities.RenderMi: the renderer of the mi mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderMi extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderMi(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }
}
