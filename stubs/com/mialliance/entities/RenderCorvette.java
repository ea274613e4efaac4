// Stand-in for MI Alliance's com.mialliance.entities.RenderCorvette: the renderer of the corvette mi.
package com.mialliance.entities;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

public class RenderCorvette extends MobRenderer<EntityCorvette, EntityModel<EntityCorvette>> {
    public RenderCorvette(EntityRendererProvider.Context context) {
        super(context, new EntityModel<EntityCorvette>() {}, 0.5F);
    }
}
