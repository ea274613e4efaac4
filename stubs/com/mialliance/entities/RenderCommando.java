// Stand-in for MI Alliance's com.mialliance.entities.RenderCommando: the renderer of the commando mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RenderCommando extends MobRenderer<EntityMi, EntityModel<EntityMi>> {
    public RenderCommando(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityMi>() {}, 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityMi entity) {
        return new ResourceLocation("mialliance", "textures/entity/commando.png");
    }
}
