// Stand-in for MI Alliance's com.mialliance.entities.RenderCommando: the renderer of the commando mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderCommando extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderCommando(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }
}
