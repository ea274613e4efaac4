// Stand-in for MI Alliance's com.mialliance.entities.RenderBombimi: the renderer of the bombimi mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderBombimi extends MobRenderer<EntityBombimi, EntityModel<EntityBombimi>> {
    public RenderBombimi(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityBombimi>() {}, 0.5F);
    }
}
